package app.home.schedule;

import android.content.Intent;
import android.view.View;

import com.tortator.ourtalk.model.OpenedRoom;
import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.view.home.HomeFragment;
import com.tortator.ourtalk.view.room.fellowRoom.FellowMeRoomActivity;
import com.tortator.ourtalk.view.room.fellowRoom.FellowRoomActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the screen for a room card and picks the activity by whether the current user owns the
 * room.
 */
public final class OpenRoomClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;
    public final OpenedRoom room;

    public OpenRoomClickListener(HomeFragment fragment, OpenedRoom openedRoom) {
        this.homeFragment = fragment;
        this.room = openedRoom;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.homeFragment;
        OpenedRoom openedRoom = this.room;
        UserInfo userInfo = fragment.getViewModel().getUserInfo().getValue();
        // Without loaded user info the tap does nothing, because ownership cannot be decided.
        if (userInfo != null) {
            // The room owner opens their own room screen, everyone else the guest screen
            Intent intent = new Intent(fragment.requireContext(),
                    Intrinsics.areEqual(openedRoom.getUserSimple().getUid(), userInfo.getUid()) ? FellowMeRoomActivity.class
                                                                           : FellowRoomActivity.class);
            // The room is passed to the chosen activity under the extra key "room".
            intent.putExtra("room", openedRoom);
            fragment.startActivity(intent);
        }
    }
}
