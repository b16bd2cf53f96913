/*
 * Forwards a tap on a schedule item to the listener of the adapter that owns the view holder in
 * target. Code 0 hands the schedule's user to onAvatarClick, and code 1 hands the whole schedule
 * to onScheduleClick.
 */
package app.calendar;

import android.view.View;

import com.tortator.ourtalk.model.Schedule;


public final class ScheduleActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object schedule;
    public final Object target;

    public ScheduleActionClickListener(int action, Object target, Object schedule) {
        this.action = action;
        this.target = target;
        this.schedule = schedule;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            ((ScheduleAdapter.ScheduleViewHolder) this.target).adapter.listener.onAvatarClick(((Schedule) this.schedule).getUserSimple());
        } else if (action == 1) {
            ((ScheduleAdapter.ScheduleViewHolder) this.target).adapter.listener.onScheduleClick((Schedule) this.schedule);
        } else {
            // Codes other than 0 and 1 end here, and throw null raises a NullPointerException.
            throw null;
        }
    }
}
