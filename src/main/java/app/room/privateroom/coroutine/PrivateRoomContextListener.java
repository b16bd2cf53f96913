/*
 * Delivers the context-available callback to PrivateRoomActivityBase.inject(); the Context is not
 * read, and the owner's flag prevents double injection.
 */
package app.room.privateroom.coroutine;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public class PrivateRoomContextListener implements OnContextAvailableListener {
    public final PrivateRoomActivityBase owner;

    public PrivateRoomContextListener(PrivateRoomActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.inject();
    }
}
