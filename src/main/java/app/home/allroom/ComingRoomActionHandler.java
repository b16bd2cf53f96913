/*
 * Bridges row actions in the coming-room list to the activity, which it reaches through the
 * ScheduleListObserver that created it.
 */
package app.home.allroom;

import androidx.annotation.NonNull;

import com.tortator.ourtalk.model.Schedule;
import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomViewModel;

import app.sync.CalendarSync;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards item clicks from ComingRoomAdapter to the activity: profile and follow go to the view
 * model, calendar goes to CalendarSync.
 */
public final class ComingRoomActionHandler implements ComingRoomAdapter.ComingRoomListener {
    public final ScheduleListObserver host;

    public ComingRoomActionHandler(final ScheduleListObserver host) { this.host = host; }
    @Override
    public void onUserClick(@NonNull final UserSimple userSimple) {
        // The view model comes from the activity's lazy holder, so the first click may be the
        // access that creates it.
        final AllComingRoomViewModel vm = host.activity.viewModelLazy.getValue();
        vm.loadProfile(userSimple);
    }
    @Override
    public void onCalendarClick(@NonNull final Schedule schedule) {
        host.activity.calendarSync.addToCalendar(schedule);
    }
    @Override
    public void onFollowClick(@NonNull Schedule schedule, @NonNull final Function1<? super Boolean, Unit> function) {
        // allowClick gates follow taps; when it refuses, neither the follow request nor the
        // permission prompt runs and the callback is not called.
        if (host.activity.allowClick()) {
            final AllComingRoomViewModel vm = host.activity.viewModelLazy.getValue();
            vm.followSchedule(schedule, function);
            // Calendar permission is requested once the follow request has been handed to the view
            // model, whatever its later result.
            CalendarSync.requestPermission(host.activity, host.activity.sharedPreferenceManager);
        }
    }
}
