/*
 * Declares the single injection entry point used to inject a CalendarFragment.
 */
package app.calendar;

import com.tortator.ourtalk.view.calendar.CalendarFragment;

public interface CalendarInjector {
    void inject(CalendarFragment fragment);
}
