/*
 * Keeps the home screen's upcoming-rooms list in step with each emitted list of schedules. On
 * every delivery it hides the loading spinner and toggles the empty label. It then either builds
 * the fragment's ScheduleAdapter on the first delivery or patches the existing adapter in place.
 * The adapter is stored on the HomeFragment, so that field is the state shared between deliveries.
 * The fragment's calendarSync must be set before the first list arrives.
 */
package app.home.schedule;

import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Schedule;
import com.tortator.ourtalk.view.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import app.sync.CalendarSync;
import app.ui.GravitySnapHelper;
import app.ui.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ComingRoomsObserver<T> implements Observer<ArrayList<Schedule>> {
    public final HomeFragment homeFragment;

    public ComingRoomsObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onChanged(ArrayList<Schedule> list) {
        View lnComingRoom = this.homeFragment.findCachedView(R.id.lnComingRoom);
        ProgressBar progressComingRoom = (ProgressBar) lnComingRoom.findViewById(R.id.progressComingRoom);
        if (progressComingRoom != null) {
            ViewUtils.setVisible(progressComingRoom, false);
        }
        TextView tvComingEmpty = (TextView) lnComingRoom.findViewById(R.id.tvComingEmpty);
        // The empty label is shown exactly when the delivered list has no items, whatever the
        // adapter showed before.
        ViewUtils.setVisible(tvComingEmpty, list.isEmpty());
        ScheduleAdapter scheduleAdapter = this.homeFragment.comingRoomAdapter;
        if (scheduleAdapter == null) {
            CalendarSync calendarSync = this.homeFragment.calendarSync;
            if (calendarSync != null) {
                // The constructor keeps the delivered list object itself as the adapter's
                // schedules rather than a copy, so later in-place edits of schedules act on that
                // same list.
                this.homeFragment.comingRoomAdapter = new ScheduleAdapter(list, calendarSync, new HomeScheduleCallback(this));
                RecyclerView recyclerView = (RecyclerView) lnComingRoom.findViewById(R.id.rvIncoming);
                if (recyclerView != null) {
                    recyclerView.setAdapter(this.homeFragment.comingRoomAdapter);
                }
                // The snap helper is attached only here, on first creation, so rows settle with
                // their start edge aligned; later deliveries reuse this RecyclerView setup.
                GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
                snapHelper.attachToRecyclerView((RecyclerView) lnComingRoom.findViewById(R.id.rvIncoming));
                return;
            }
            // Reached when no adapter exists yet and calendarSync is still null: the call throws,
            // so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("calendarController");
            throw null;
        }
        RecyclerView rvIncoming = (RecyclerView) lnComingRoom.findViewById(R.id.rvIncoming);
        if (rvIncoming != null) {
            ScheduleAdapter existingAdapter = this.homeFragment.comingRoomAdapter;
            if (existingAdapter != null) {
                // A shorter list replaces everything and redraws the whole list, because the
                // per-position updates below cannot express removals. Example: with 5 rows shown
                // and 3 delivered, schedules becomes the 3 new items.
                if (list.size() < existingAdapter.schedules.size()) {
                    existingAdapter.schedules.clear();
                    existingAdapter.schedules.addAll(list);
                    existingAdapter.notifyDataSetChanged();
                    return;
                }
                // Here the new list is at least as long as the shown one, so list.get(i) stays in
                // range. Only rows whose item differs by equals are replaced and redrawn.
                int size = existingAdapter.schedules.size();
                for (int i = 0; i < size; i++) {
                    Schedule schedule = existingAdapter.schedules.get(i);
                    if (!Intrinsics.areEqual(schedule, list.get(i))) {
                        existingAdapter.schedules.set(i, list.get(i));
                        existingAdapter.notifyItemChanged(i);
                    }
                }
                // Appends the tail beyond the old length as one insert. Example: with 3 rows shown
                // and 5 delivered, rows 0 to 2 are compared above, then items 3 and 4 are added
                // and notifyItemRangeInserted(3, 2) is sent.
                if (existingAdapter.schedules.size() < list.size()) {
                    int startPosition = existingAdapter.schedules.size();
                    List<Schedule> subList = list.subList(startPosition, list.size());
                    existingAdapter.schedules.addAll(subList);
                    existingAdapter.notifyItemRangeInserted(startPosition, subList.size());
                }
            }
        }
    }
}
