/*
 * Passed to the ad controller as a DismissListener. When onFinished fires, it starts
 * FreeTalkRoomActivity through the navigator's context with the chosen room as the "room" extra.
 */
package app.home.schedule;

import android.content.Intent;

import com.tortator.ourtalk.model.RealtimeRoom;
import com.tortator.ourtalk.view.home.HomeFragment;
import com.tortator.ourtalk.view.room.freeTalk.FreeTalkRoomActivity;

import app.ads.DismissListener;
import app.ui.IntentNavigator;

public final class JoinRoomAction implements DismissListener {
    public final HomeFragment fragment;
    public final RealtimeRoom room;

    public JoinRoomAction(HomeFragment homeFragment, RealtimeRoom realtimeRoom) {
        this.fragment = homeFragment;
        this.room = realtimeRoom;
    }

    @Override
    public void onFinished() {
        IntentNavigator navigator = this.fragment.getNavigator();
        Intent intent = new Intent(navigator.context, FreeTalkRoomActivity.class);
        // Putting the room as an extra requires RealtimeRoom to be Parcelable or Serializable,
        // since those are the object overloads of putExtra.
        intent.putExtra("room", room);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        navigator.context.startActivity(intent);
    }
}
