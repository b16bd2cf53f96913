package e.a.a.b.calendar;

import com.tortator.ourtalk.view.calendar.CalendarFragment;

import java.util.GregorianCalendar;

public final class CalendarDayClickListener implements e.m.a.d.b {

    public final CalendarFragment fragment;

    public CalendarDayClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(e.m.a.e.a dateInfo) {
        // The schedule is reloaded on every tap, even of the same day. Only the selectedDate
        // update is skipped when the tapped date equals it.
        long time = dateInfo.k.getTimeInMillis();
        fragment.showScheduleForDate(time);
        GregorianCalendar date = dateInfo.k;
        if (fragment.selectedDate != null) {
            if (fragment.selectedDate.compareTo(date) == 0) {
                return;
            }
        }
        fragment.selectedDate = date;
    }
}
