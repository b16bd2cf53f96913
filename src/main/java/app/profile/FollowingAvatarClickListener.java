/*
 * Sends the schedule owner's user to the owning adapter's UserClickListener when a row's avatar is
 * tapped.
 */
package app.profile;

import android.view.View;

import com.tortator.ourtalk.model.Schedule;

public final class FollowingAvatarClickListener implements View.OnClickListener {

    public final FollowingRoomAdapter.RoomHolder holder;
    public final Schedule schedule;

    @Override
    public final void onClick(View view) {
        // The schedule is fixed when this listener is made; FollowingRoomAdapter makes a new one
        // on every bind.
        this.holder.getAdapter().listener.onUserClick(schedule.getUserSimple());
    }

    public FollowingAvatarClickListener(FollowingRoomAdapter.RoomHolder roomHolder, Schedule schedule) {
        this.holder = roomHolder;
        this.schedule = schedule;
    }

}
