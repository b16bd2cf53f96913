/*
 * Forwards the androidx context-available callback to the owning activity's inject(); the Context
 * argument is ignored and the owner's flag stops repeat injections.
 */
package app.room.customroom.coroutine;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public class CustomRoomContextListener implements OnContextAvailableListener {
    public final CustomRoomActivityBase owner;

    public CustomRoomContextListener(CustomRoomActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.inject();
    }
}
