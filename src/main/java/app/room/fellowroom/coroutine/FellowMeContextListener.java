/*
 * Relays the context-available callback to FellowMeRoomActivityBase.inject(); the Context is
 * unused and the activity's injected flag keeps repeats harmless.
 */
package app.room.fellowroom.coroutine;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public class FellowMeContextListener implements OnContextAvailableListener {
    public final FellowMeRoomActivityBase owner;

    public FellowMeContextListener(FellowMeRoomActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.inject();
    }
}
