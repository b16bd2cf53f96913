// Stand-in for VerticalWeekCalendar's view (com.emc.verticalweekcalendar): shows the days of the
// current week; a tapped day is marked and reported to the listener.
package com.emc.verticalweekcalendar;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.emc.verticalweekcalendar.interfaces.OnDateClickListener;
import com.emc.verticalweekcalendar.model.CalendarDay;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class VerticalWeekCalendar extends LinearLayout {
    private OnDateClickListener listener;

    public VerticalWeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the current week is built, as one row of seven days, whereas the library's calendar
     * scrolls through weeks; the date given to the listener is that day at local midnight.
     */
    public void buildCalendar() {
        removeAllViews();
        GregorianCalendar day = new GregorianCalendar();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
        for (int i = 0; i < 7; i++) {
            GregorianCalendar date = (GregorianCalendar) day.clone();
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(DateFormat.format("EEE\nd", date));
            view.setOnClickListener(v -> {
                for (int c = 0; c < getChildCount(); c++) {
                    getChildAt(c).setSelected(getChildAt(c) == v);
                }
                if (listener != null) {
                    listener.onCalenderDayClicked(new CalendarDay(date));
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }
}
