/*
 * Passes the user bound to a member avatar to the adapter's CustomRoomListener.onUserClick when
 * that avatar is tapped, reaching the listener through the holder's adapter field.
 */
package app.room.create;

import android.view.View;

import com.tortator.ourtalk.model.UserSimple;

public final class UserAvatarClickListener implements View.OnClickListener {
    public final CustomRoomAdapter.CustomRoomViewHolder holder;
    public final UserSimple user;

    public UserAvatarClickListener(CustomRoomAdapter.CustomRoomViewHolder holder, UserSimple user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.listener.onUserClick(user);
    }
}
