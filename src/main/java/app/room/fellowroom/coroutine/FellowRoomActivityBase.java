/*
 * Injects a fellow-room activity at most once, triggered by the listener the constructor
 * registers, which calls inject() once a context exists.
 */
package app.room.fellowroom.coroutine;

import com.tortator.ourtalk.view.room.fellowRoom.FellowRoomActivity;

import app.conference.ConferenceActivity;

public abstract class FellowRoomActivityBase extends ConferenceActivity {
    public boolean injected = false;

    public FellowRoomActivityBase() {
        addOnContextAvailableListener(new FellowRoomContextListener(this));
    }

    @Override
    public void inject() {
        // The flag is set ahead of the call, so later calls skip injection; the cast needs the
        // runtime class to be a FellowRoomActivity.
        if (!injected) {
            injected = true;
            ((FellowRoomInjector) generatedComponent()).inject((FellowRoomActivity) this);
        }
    }
}
