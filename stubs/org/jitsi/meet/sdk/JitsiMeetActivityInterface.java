// Stand-in for the Jitsi Meet SDK's JitsiMeetActivityInterface (org.jitsi.meet.sdk): an activity
// that asks for permissions on the conference's behalf.
package org.jitsi.meet.sdk;

import com.facebook.react.modules.core.PermissionListener;

public interface JitsiMeetActivityInterface {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
