/*
 * Forwards a tap on a CustomRoomAdapter row to its adapter's listener. Code 0 sends the room to
 * onRoomClick and code 1 sends it to onRoomDelete.
 */
package app.room.create;

import android.view.View;

import com.tortator.ourtalk.model.CustomRoom;


public final class CustomRoomClickListener implements View.OnClickListener {
    public final int action;
    public final Object room;
    public final Object target;

    public CustomRoomClickListener(int action, Object target, Object room) {
        this.action = action;
        this.target = target;
        this.room = room;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            ((CustomRoomAdapter.CustomRoomViewHolder) this.target).adapter.listener.onRoomClick((CustomRoom) this.room);
        } else if (action == 1) {
            ((CustomRoomAdapter.CustomRoomViewHolder) this.target).adapter.listener.onRoomDelete((CustomRoom) this.room);
        } else {
            // Other codes throw a NullPointerException through throw null.
            throw null;
        }
    }
}
