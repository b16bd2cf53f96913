/*
 * Handles taps on a room row held by an AvailableRoomAdapter view holder. Code 0 reports a
 * per-room topic to the adapter listener and then redraws the subscribe icon from the adapter's
 * preference store. Code 1 passes the room to onRoomClicked.
 */
package app.home.schedule;

import android.view.View;
import android.widget.ImageView;

import com.tortator.ourtalk.model.RealtimeRoom;

import app.databinding.FriendItemBinding;

public final class RealtimeRoomClickListener implements View.OnClickListener {
    public final int action;
    public final Object room;
    public final Object target;

    public RealtimeRoomClickListener(int action, Object target, Object room) {
        this.action = action;
        this.target = target;
        this.room = room;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            AvailableRoomAdapter.RoomViewHolder roomViewHolder = (AvailableRoomAdapter.RoomViewHolder) this.target;
            RealtimeRoom realtimeRoom = (RealtimeRoom) this.room;
            // The key is the fixed prefix plus the room number, so room 12 gives isSubFreeRoom12.
            // The read below builds the same key, so the two strings must stay equal.
            roomViewHolder.adapter.listener.onTopicToggled("isSubFreeRoom" + realtimeRoom.getRoomNumber());
            FriendItemBinding binding = roomViewHolder.binding;
            if (binding != null) {
                ImageView imageView = binding.imgSubscribe;
                if (imageView != null) {
                    // The flag is read back after onTopicToggled returns, so the icon shows the
                    // stored value instead of flipping locally. A null binding or icon skips this
                    // step.
                    imageView.setActivated(roomViewHolder.adapter.prefManager.getBoolean("isSubFreeRoom" + realtimeRoom.getRoomNumber()));
                }
            }
        } else if (action == 1) {
            ((AvailableRoomAdapter.RoomViewHolder) this.target).adapter.listener.onRoomClicked((RealtimeRoom) this.room);
        } else {
            // Other codes throw a NullPointerException through throw null.
            throw null;
        }
    }
}
