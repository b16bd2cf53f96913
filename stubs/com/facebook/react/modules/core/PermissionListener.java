// Stand-in for React Native's PermissionListener (brought by the Jitsi Meet SDK): told the result
// of a permission request.
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
