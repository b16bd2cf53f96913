/*
 * Injection entry point filling the schedule-creation bottom sheet's dependencies.
 */
package app.profile.schedule;

public interface ScheduleInjector {
    void injectSchedule(CreateScheduleBottomSheet createScheduleBottomSheet);
}
