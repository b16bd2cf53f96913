// Stand-in for the Jitsi Meet SDK's JitsiMeetActivityDelegate (org.jitsi.meet.sdk): passes a
// permission request and its result between the activity and the listener. The host lifecycle,
// intent, result and back-press calls are taken and do nothing: the plain conference view has no
// script host to tell.
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.modules.core.PermissionListener;

public class JitsiMeetActivityDelegate {
    private static PermissionListener permissionListener;

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, PermissionListener listener) {
        permissionListener = listener;
        activity.requestPermissions(permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }

    public static void onNewIntent(Intent intent) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onBackPressed() {
    }

    public static void onHostResume(Activity activity) {
    }

    public static void onHostPause(Activity activity) {
    }

    public static void onHostDestroy(Activity activity) {
    }
}
