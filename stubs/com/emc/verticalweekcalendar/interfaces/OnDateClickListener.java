// Stand-in for VerticalWeekCalendar's date-click listener (com.emc.verticalweekcalendar.interfaces).
package com.emc.verticalweekcalendar.interfaces;

import com.emc.verticalweekcalendar.model.CalendarDay;

public interface OnDateClickListener {
    void onCalenderDayClicked(CalendarDay calendarDay);
}
