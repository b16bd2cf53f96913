/*
 * Hosts a Jitsi Meet video conference in an activity and keeps the user's online status in step
 * with it through userFirestoreDatabase. Lifecycle, intent, permission and result callbacks are
 * forwarded to JitsiMeetActivityDelegate. A connectivity observer set up in onCreate writes the
 * status and opens the no-connection screen when the network drops. jitsiView must be set before
 * joinConference, which starts the call and registers this class as the view's listener, so join
 * and termination events reach the subclass through onConferenceStarted and onConferenceEnded.
 */
package app.conference;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.realtime.firestore.UserFirestoreDatabase;
import app.ui.IntentNavigator;
import app.ui.connection.ConnectionMonitor;

import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.view.no_connection.NoConnectionActivity;
import com.facebook.react.modules.core.PermissionListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import org.jitsi.meet.sdk.JitsiMeetActivityDelegate;
import org.jitsi.meet.sdk.JitsiMeetActivityInterface;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
import org.jitsi.meet.sdk.JitsiMeetView;
import org.jitsi.meet.sdk.JitsiMeetViewListener;

public abstract class ConferenceActivity extends ConferenceActivityBase implements JitsiMeetActivityInterface, JitsiMeetViewListener {

    public UserInfo userInfo;
    public IntentNavigator navigator;
    public UserFirestoreDatabase userFirestoreDatabase;

    /**
     * Stays null until it is assigned from outside this class. joinConference dereferences it, and
     * onDestroy clears it after leaving and disposing.
     */
    public JitsiMeetView jitsiView;

    public abstract void onConferenceStarted();

    public abstract void onConferenceEnded();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final var connectionMonitor = new ConnectionMonitor(getApplication());
        // Each connectivity change is written as the online status, so losing the network marks
        // the user offline before the no-connection screen opens.
        connectionMonitor.observe(this, (Observer<Boolean>) isAvailable -> {

            setOnlineStatus(isAvailable);

            if (!isAvailable) {
                // Navigate [NoConnectionActivity]
                Intent intent = new Intent(navigator.context, NoConnectionActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when navigator.context is
                // not an Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                navigator.context.startActivity(intent);
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JitsiMeetActivityDelegate.onNewIntent(intent);
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        JitsiMeetActivityDelegate.requestPermissions(this, permissions, requestCode, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JitsiMeetActivityDelegate.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // Back is passed only to the Jitsi delegate, without calling super. Any exception it
        // throws is swallowed, so the press then does nothing.
        try {
            JitsiMeetActivityDelegate.onBackPressed();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            JitsiMeetActivityDelegate.onHostResume(this);
            setOnlineStatus(true);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            JitsiMeetActivityDelegate.onHostPause(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // The view leaves the conference first and is then disposed. Nulling the field afterwards
        // means later code sees null instead of a disposed view.
        if (jitsiView != null) {
            jitsiView.leave();
        }

        if (jitsiView != null) {
            jitsiView.dispose();
        }

        jitsiView = null;

        try {
            JitsiMeetActivityDelegate.onHostDestroy(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause marks the user offline and onResume marks them online again, so the status
        // follows whether the screen is in the foreground.
        setOnlineStatus(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JitsiMeetActivityDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /* Jitsi listener */

    @Override
    public void onConferenceJoined(Map<String, Object> data) {
        // The Jitsi view fires this once the local user has joined, because joinConference
        // registered this activity as its listener.
        onConferenceStarted();
    }

    @Override
    public void onConferenceWillJoin(Map<String, Object> data) {
    }

    @Override
    public void onConferenceTerminated(Map<String, Object> data) {
        onConferenceEnded();
    }


    /* Utils */

    /**
     * Set user's status
     */
    public final void setOnlineStatus(boolean isActive) {
        // userFirestoreDatabase must be assigned before the connectivity observer or onResume first calls
        // this, or this throws NullPointerException.
        userFirestoreDatabase.updateCurrentUserOnline(isActive);
    }

    /**
     * Joins and shows the conference named by the package name without dots, lowercased, then
     * roomKey, so everyone who passes the same key meets in the same conference.
     */
    public final void joinConference(UserInfo user, String roomKey) {
        JitsiMeetUserInfo jitsiUserInfo = new JitsiMeetUserInfo();
        jitsiUserInfo.setDisplayName(user.getName());
        jitsiUserInfo.setEmail(user.getEmail());
        try {
            // The avatar URL is set only when it is non-empty, so an empty string leaves the Jitsi
            // user without an avatar.
            if (user.getAvatar().length() > 0) {
                jitsiUserInfo.setAvatar(new URL(user.getAvatar()));
            }
            // Room example: with package name "a.b.app" and roomKey "r1", the dots are removed and
            // the text is lowercased, giving "abapp" plus "r1", which is "abappr1".
            jitsiView.join(new JitsiMeetConferenceOptions.Builder()
                    .setServerURL(new URL("https://meet.jit.si"))
                    .setRoom(getPackageName().replace(".", "").toLowerCase(Locale.getDefault()) + roomKey)
                    .setUserInfo(jitsiUserInfo)
                    .build());
        } catch (MalformedURLException e) {
            // A malformed server or avatar URL is rethrown as an unchecked IllegalStateException,
            // so callers need not handle a checked exception.
            throw new IllegalStateException(e);
        }
        jitsiView.setListener(this);
        // The Jitsi view replaces the whole content of the activity.
        setContentView(jitsiView);
    }
}
