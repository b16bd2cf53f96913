/*
 * Hands a custom-room activity to its injector at most once, starting from a listener the
 * constructor registers for the moment the activity's context becomes available.
 */
package app.room.customroom.coroutine;

import com.tortator.ourtalk.view.room.customRoom.CustomRoomActivity;

import app.conference.ConferenceActivity;

public abstract class CustomRoomActivityBase extends ConferenceActivity {
    public boolean injected = false;

    public CustomRoomActivityBase() {
        addOnContextAvailableListener(new CustomRoomContextListener(this));
    }

    @Override
    public void inject() {
        // The flag flips before the inject call, so a repeated or re-entrant call returns early;
        // the cast of this fails unless the activity is a CustomRoomActivity.
        if (!injected) {
            injected = true;
            ((CustomRoomInjector) generatedComponent()).inject((CustomRoomActivity)this);
        }
    }
}
