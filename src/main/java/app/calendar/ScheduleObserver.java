/*
 * Updates the calendar screen whenever the observed schedule list changes. It hides the progress
 * bar, shows either the schedule list or the empty animation, and installs a new ScheduleAdapter
 * over the new list. The fragment supplies calendarController and also acts as the adapter's click
 * listener.
 */
package app.calendar;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Schedule;
import com.tortator.ourtalk.view.calendar.CalendarFragment;

import java.util.List;

public final class ScheduleObserver<T> implements Observer<List<Schedule>> {

    public final CalendarFragment fragment;

    public ScheduleObserver(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Schedule> schedules) {
        // requireView throws if the fragment has no view, so this must run only while the view
        // exists.
        ProgressBar progressBar = fragment.requireView().findViewById(R.id.progress_bar);
        ViewUtils.setVisible(progressBar, false);
        RecyclerView rvSchedule = fragment.requireView().findViewById(R.id.rvSchedule);
        // A null list is treated like an empty one: the list is hidden, imgEmpty is shown, and no
        // new adapter is set.
        ViewUtils.setVisible(rvSchedule, schedules != null ? !schedules.isEmpty() : false);
        LottieAnimationView imgEmpty = fragment.requireView().findViewById(R.id.imgEmpty);
        ViewUtils.setVisible(imgEmpty, schedules != null ? schedules.isEmpty() : true);
        if (schedules != null) {
            rvSchedule.setAdapter(
                new ScheduleAdapter(
                    schedules,
                    fragment.calendarController,
                    fragment
                )
            );
        }
    }
}
