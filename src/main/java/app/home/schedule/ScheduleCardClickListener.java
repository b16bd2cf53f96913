/*
 * Forwards a tap on a schedule card to the listener of the holder's adapter, reached through
 * getAdapter(). Code 0 sends the schedule to onScheduleClicked, and code 1 sends the schedule's
 * user to onFollowerClicked.
 */
package app.home.schedule;

import android.view.View;

import com.tortator.ourtalk.model.Schedule;


public final class ScheduleCardClickListener implements View.OnClickListener {
    public final int action;
    public final Object schedule;
    public final Object target;

    public ScheduleCardClickListener(int action, Object target, Object schedule) {
        this.action = action;
        this.target = target;
        this.schedule = schedule;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            ((ScheduleAdapter.ScheduleViewHolder) this.target).getAdapter().listener.onScheduleClicked((Schedule) this.schedule);
        } else if (action == 1) {
            ((ScheduleAdapter.ScheduleViewHolder) this.target).getAdapter().listener.onFollowerClicked(((Schedule) this.schedule).getUserSimple());
        } else {
            // Codes other than 0 and 1 throw a NullPointerException through throw null.
            throw null;
        }
    }
}
