// Stand-in for VerticalWeekCalendar's CalendarDay (com.emc.verticalweekcalendar.model): a picked day.
package com.emc.verticalweekcalendar.model;

import java.util.GregorianCalendar;

public class CalendarDay {
    private final GregorianCalendar date;

    public CalendarDay(GregorianCalendar date) {
        this.date = date;
    }

    public GregorianCalendar getDate() {
        return date;
    }
}
