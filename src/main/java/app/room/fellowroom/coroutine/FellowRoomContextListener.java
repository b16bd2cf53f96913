/*
 * Turns the context-available callback into a call to FellowRoomActivityBase.inject(), ignoring
 * the Context and relying on the owner's flag against repeats.
 */
package app.room.fellowroom.coroutine;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public class FellowRoomContextListener implements OnContextAvailableListener {
    public final FellowRoomActivityBase owner;

    public FellowRoomContextListener(FellowRoomActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.inject();
    }
}
