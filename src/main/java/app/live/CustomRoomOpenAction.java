/*
 * Opens CustomRoomActivity for one custom room once onFinished is called, passing the room as the
 * "room" extra and starting it from the fragment navigator's context.
 */
package app.live;

import android.content.Intent;

import app.ads.DismissListener;
import app.ui.IntentNavigator;
import com.tortator.ourtalk.model.CustomRoom;
import com.tortator.ourtalk.view.live.LiveFragment;
import com.tortator.ourtalk.view.room.customRoom.CustomRoomActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CustomRoomOpenAction implements DismissListener {
    public final LiveFragment fragment;
    public final CustomRoom room;

    public CustomRoomOpenAction(LiveFragment fragment, CustomRoom room) {
        this.fragment = fragment;
        this.room = room;
    }

    @Override
    public void onFinished() {
        IntentNavigator navigator = fragment.getNavigator();
        Intrinsics.checkNotNullParameter(room, "customRoom");
        Intent intent = new Intent(navigator.context, CustomRoomActivity.class);
        // putExtra accepts this only because CustomRoom is Parcelable or Serializable; the
        // receiving activity reads it back under the same "room" key.
        intent.putExtra("room", room);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from the navigator's context even if that
        // is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        navigator.context.startActivity(intent);
    }
}
