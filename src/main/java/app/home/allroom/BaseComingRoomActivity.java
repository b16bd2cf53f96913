/*
 * Abstract activity base whose constructor registers a context-available listener that calls
 * injectOnce; the comingRoomInjected flag lets the component injection run only on the first call.
 */
package app.home.allroom;

import com.tortator.ourtalk.view.home.allRoom.AllComingRoomActivity;

import app.ui.base.NetworkActivity;

public abstract class BaseComingRoomActivity extends NetworkActivity {
    public boolean comingRoomInjected = false;

    public BaseComingRoomActivity() { addOnContextAvailableListener(new ContextAvailableListener(this)); }

    @Override
    public void injectOnce() {
        if (!comingRoomInjected) {
            comingRoomInjected = true;
            ((AllComingRoomInjector) generatedComponent()).inject((AllComingRoomActivity) this);
        }
    }
}
