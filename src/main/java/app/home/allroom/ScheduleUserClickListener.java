/*
 * Forwards a tap on a ComingRoomAdapter item to its adapter's listener, reached through the
 * holder's adapter() accessor. Code 0 passes the schedule to onCalendarClick, and code 1 passes
 * the schedule's user to onUserClick.
 */
package app.home.allroom;

import android.view.View;

import com.tortator.ourtalk.model.Schedule;


public final class ScheduleUserClickListener implements View.OnClickListener {
    public final int action;
    public final Object schedule;
    public final Object target;

    public ScheduleUserClickListener(int action, Object target, Object schedule) {
        this.action = action;
        this.target = target;
        this.schedule = schedule;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            ((ComingRoomAdapter.ComingRoomViewHolder) this.target).adapter().listener.onCalendarClick((Schedule) this.schedule);
        } else if (action == 1) {
            ((ComingRoomAdapter.ComingRoomViewHolder) this.target).adapter().listener.onUserClick(((Schedule) this.schedule).getUserSimple());
        } else {
            // Any other code throws, since throw null raises a NullPointerException.
            throw null;
        }
    }
}
