package app.profile;

import android.view.View;

import com.tortator.ourtalk.model.Schedule;
import com.tortator.ourtalk.view.profile.ProfileMeFellowFragment;

/**
 * The alarm button of the fellow's coming room: opens the schedule's calendar event, or the
 * calendar's insert screen when there is none yet.
 */
public final class ScheduleClickListener implements View.OnClickListener {
    public final ProfileMeFellowFragment fragment;
    public final Schedule schedule;

    public ScheduleClickListener(ProfileMeFellowFragment fragment, Schedule schedule) {
        this.fragment = fragment;
        this.schedule = schedule;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isClickAllowed()) {
            fragment.calendarController.addToCalendar(schedule);
        }
    }
}
