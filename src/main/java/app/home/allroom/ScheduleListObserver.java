/*
 * Observer that pushes each new schedule list into the coming-room screen. It hides the loading
 * indicator and shows the empty-state text when the list is empty. The first list builds the
 * adapter, attaches it to the RecyclerView and adds top-gravity snapping; later lists edit the
 * existing adapter's list in place with the narrowest notify call it can pick.
 */
package app.home.allroom;

import android.view.Gravity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Schedule;
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.GravitySnapHelper;
import app.ui.util.ViewUtils;

public final class ScheduleListObserver<T> implements Observer<ArrayList<Schedule>> {
    public final AllComingRoomActivity activity;

    public ScheduleListObserver(final AllComingRoomActivity activity) { this.activity = activity; }
    @Override
    public void onChanged(final ArrayList<Schedule> list) {
        ViewUtils.setVisible(activity.findCachedViewById(R.id.progressComingRoom), false);
        ViewUtils.setVisible(activity.findCachedViewById(R.id.tvComingEmpty), list.isEmpty());

        // The first list object becomes the adapter's own list, so the edits below go through that
        // instance.
        if (activity.roomListAdapter == null) {
            activity.roomListAdapter = new ComingRoomAdapter(list,
                    activity.calendarSync, new ComingRoomActionHandler(this));
            RecyclerView rvComingRoom = (RecyclerView) activity.findCachedViewById(R.id.rvComingRoom);
            if (rvComingRoom != null)
                rvComingRoom.setAdapter(activity.roomListAdapter);
            new GravitySnapHelper(Gravity.TOP).attachToRecyclerView(
                    (RecyclerView) activity.findCachedViewById(R.id.rvComingRoom));
        } else {
            // If the list view or adapter is missing, this update is dropped.
            RecyclerView rvComingRoom = (RecyclerView) activity.findCachedViewById(R.id.rvComingRoom);
            if (rvComingRoom != null) {
                ComingRoomAdapter roomListAdapter = activity.roomListAdapter;
                if (roomListAdapter != null) {
                    // A shorter list replaces everything with one full refresh; 10 rows then 7
                    // gives clear, add 7, notifyDataSetChanged.
                    if (list.size() < roomListAdapter.schedules.size()) {
                        roomListAdapter.schedules.clear();
                        roomListAdapter.schedules.addAll(list);
                        roomListAdapter.notifyDataSetChanged();
                    } else {
                        // Replace changed items in place, then append the new tail.
                        for (int i = 0, size = roomListAdapter.schedules.size(); i < size; i++) {
                            // Items compare by equals; with 5 old and 8 new rows, rows 0 to 4 are
                            // checked and rows 5 to 7 are appended with notifyItemRangeInserted(5,
                            // 3).
                            if (!Objects.equals(roomListAdapter.schedules.get(i),
                                    list.get(i))) {
                                roomListAdapter.schedules.set(i, list.get(i));
                                roomListAdapter.notifyItemChanged(i);
                            }
                        }
                        if (roomListAdapter.schedules.size()
                                < list.size()) {
                            int startPosition =
                                    roomListAdapter.schedules.size();
                            List<Schedule> newItems =
                                    list.subList(startPosition, list.size());
                            roomListAdapter.schedules.addAll(newItems);
                            roomListAdapter.notifyItemRangeInserted(startPosition,
                                    newItems.size());
                        }
                    }
                }
            }
        }
    }
}
