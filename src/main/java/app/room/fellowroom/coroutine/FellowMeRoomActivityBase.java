/*
 * Injects a fellow-me room activity at most once, driven by a context-available listener that the
 * constructor registers and that calls inject().
 */
package app.room.fellowroom.coroutine;

import com.tortator.ourtalk.view.room.fellowRoom.FellowMeRoomActivity;

import app.conference.ConferenceActivity;

public abstract class FellowMeRoomActivityBase extends ConferenceActivity {
    public boolean injected = false;

    public FellowMeRoomActivityBase() {
        addOnContextAvailableListener(new FellowMeContextListener(this));
    }

    @Override
    public void inject() {
        // Setting the flag before injecting makes any later call a no-op; the cast throws
        // ClassCastException unless this is a FellowMeRoomActivity.
        if (!injected) {
            injected = true;
            ((FellowMeRoomInjector) generatedComponent()).inject((FellowMeRoomActivity)this);
        }
    }
}
