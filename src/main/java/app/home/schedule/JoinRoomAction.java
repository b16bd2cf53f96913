package app.home.schedule;

import android.content.Intent;

import com.tortator.ourtalk.model.RealtimeRoom;
import com.tortator.ourtalk.view.home.HomeFragment;
import com.tortator.ourtalk.view.room.freeTalk.FreeTalkRoomActivity;

import app.ads.DismissListener;
import app.ui.IntentNavigator;

/**
 * Runs after the ad is dismissed and opens FreeTalkRoomActivity, passing the room under the "room"
 * extra.
 */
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
        RealtimeRoom room = this.room;
        Intent intent = new Intent(navigator.context, FreeTalkRoomActivity.class);
        intent.putExtra("room", room);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK. It lets startActivity run from a context that is
        // not an activity.
        intent.addFlags(268435456);
        navigator.context.startActivity(intent);
    }
}
