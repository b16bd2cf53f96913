/*
 * Click handler that opens a private room by id. It builds a PrivateRoom from the stored id and a
 * newly constructed UserSimple, so no details of the other user are passed from here.
 */
package app.home.coroutine;

import android.view.View;

import com.tortator.ourtalk.model.PrivateRoom;
import com.tortator.ourtalk.view.main.HomeActivity;

public final class PrivateRoomClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final String roomId;

    public PrivateRoomClickListener(HomeActivity activity, String roomId) {
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getNavigator().openPrivateRoom(new PrivateRoom(this.roomId, new com.tortator.ourtalk.model.UserSimple()));
    }
}
