/*
 * Keeps the live screen's custom room list in step with each list the observer receives. It shows
 * the empty-state text when the list is empty. On the first list it builds a CustomRoomAdapter and
 * attaches it to the RecyclerView. On later lists it edits the adapter's own rooms list in place
 * and sends fine-grained change notifications.
 */
package app.live;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.CustomRoom;
import com.tortator.ourtalk.view.live.LiveFragment;

import java.util.List;

import app.room.create.CustomRoomAdapter;
import app.ui.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CustomRoomListObserver<T> implements Observer {
    public final LiveFragment fragment;

    public CustomRoomListObserver(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        List<CustomRoom> list = (List) value;
        TextView tvCustomRoomEmpty = (TextView) fragment.findCachedView(R.id.tvCustomRoomEmpty);
        Intrinsics.checkNotNullExpressionValue(tvCustomRoomEmpty, "tvCustomRoomEmpty");
        ViewUtils.setVisible(tvCustomRoomEmpty, list.isEmpty());
        CustomRoomAdapter adapter = fragment.roomAdapter;
        if (adapter != null) {
            // A shorter list reloads everything; otherwise changed rows are updated and new ones appended.
            if (list.size() < adapter.rooms.size()) {
                adapter.rooms.clear();
                adapter.rooms.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                int size = adapter.rooms.size();
                // Here the new list is at least as long as rooms, so every index below size exists
                // in both; with 3 rooms and a new list of 5, indexes 0 to 2 are compared.
                for (int i = 0; i < size; i++) {
                    if (!Intrinsics.areEqual(adapter.rooms.get(i), list.get(i))) {
                        adapter.rooms.set(i, list.get(i));
                        adapter.notifyItemChanged(i);
                    }
                }
                // Rows past the old size go in with one range insert: with 3 old rows and 5 new
                // ones, start is 3 and 2 rows are inserted at positions 3 and 4.
                if (adapter.rooms.size() < list.size()) {
                    int start = adapter.rooms.size();
                    List<CustomRoom> added = list.subList(start, list.size());
                    adapter.rooms.addAll(added);
                    adapter.notifyItemRangeInserted(start, added.size());
                }
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(list, "list");
            // The adapter keeps this list object itself as its rooms, so the in-place edits on
            // later calls change that same object.
            fragment.roomAdapter = new CustomRoomAdapter(list, fragment);
            RecyclerView rvCustomRoom = (RecyclerView) fragment.findCachedView(R.id.rvCustomRoom);
            Intrinsics.checkNotNullExpressionValue(rvCustomRoom, "rvCustomRoom");
            rvCustomRoom.setAdapter(fragment.roomAdapter);
        }
    }
}
