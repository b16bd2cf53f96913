/*
 * Reacts to a new room list by hiding the loading spinner inside the free-talk section and
 * installing a fresh AvailableRoomAdapter on its RecyclerView. The adapter gets the fragment's
 * preference store and a RoomActionHandler that points back to this observer, which is how taps
 * reach the fragment.
 */
package app.home.schedule;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.home.HomeFragment;

import app.ui.PreferenceStore;
import app.ui.util.ViewUtils;

import java.util.List;

public final class AvailableRoomsObserver<T> implements Observer {
    public final HomeFragment fragment;

    public AvailableRoomsObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        View freeTalkView = this.fragment.findCachedView(R.id.lnFreeTalk);
        ProgressBar progressBar = (ProgressBar) freeTalkView.findViewById(R.id.progressAvailableRoom);
        if (progressBar != null) {
            ViewUtils.setVisible(progressBar, false);
        }
        RecyclerView recyclerView = (RecyclerView) freeTalkView.findViewById(R.id.rvAvailableRoom);
        if (recyclerView != null) {
            PreferenceStore sharePreManager = this.fragment.sharedPreferenceManager;
            // Each emission replaces the whole adapter, so every row is rebuilt from the new list
            // rather than updated in place.
            recyclerView.setAdapter(new AvailableRoomAdapter(sharePreManager, list, new RoomActionHandler(this)));
        }
    }
}
