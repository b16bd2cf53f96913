/*
 * Injects a private-room activity at most once, from a context-available listener that the
 * constructor registers and that calls inject().
 */
package app.room.privateroom.coroutine;

import com.tortator.ourtalk.view.room.privateRoom.PrivateRoomActivity;

import app.conference.ConferenceActivity;

public abstract class PrivateRoomActivityBase extends ConferenceActivity {
    public boolean injected = false;

    public PrivateRoomActivityBase() {
        addOnContextAvailableListener(new PrivateRoomContextListener(this));
    }

    @Override
    public void inject() {
        // Because the flag is set before injecting, any second call returns early; the cast
        // requires this to be a PrivateRoomActivity.
        if (!injected) {
            injected = true;
            ((PrivateRoomInjector) generatedComponent()).inject((PrivateRoomActivity)this);
        }
    }
}
