/*
 * Handles a day tap in the vertical week calendar. It asks the fragment to show that day's
 * schedule, then stores the tapped day as the fragment's selected date.
 */
package app.calendar;

import com.emc.verticalweekcalendar.interfaces.OnDateClickListener;
import com.emc.verticalweekcalendar.model.CalendarDay;
import com.tortator.ourtalk.view.calendar.CalendarFragment;

import java.util.GregorianCalendar;

public final class CalendarDayClickListener implements OnDateClickListener {

    public final CalendarFragment fragment;

    public CalendarDayClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCalenderDayClicked(CalendarDay dateInfo) {
        long time = dateInfo.getDate().getTimeInMillis();
        fragment.showScheduleForDate(time);
        GregorianCalendar date = dateInfo.getDate();
        // The schedule is shown on every tap. A compareTo result of 0 only skips replacing
        // selectedDate with an equal calendar.
        if (fragment.selectedDate != null) {
            if (fragment.selectedDate.compareTo(date) == 0) {
                return;
            }
        }
        fragment.selectedDate = date;
    }
}
