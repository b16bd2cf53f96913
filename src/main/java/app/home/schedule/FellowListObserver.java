/*
 * On each new list of users, puts a new FellowAdapter on the fellow RecyclerView. The adapter gets
 * a FellowSelectHandler, which opens a tapped user's profile through the fragment's view model.
 */
package app.home.schedule;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.home.HomeFragment;

import java.util.List;

public final class FellowListObserver<T> implements Observer {
    public final HomeFragment fragment;

    public FellowListObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedView(R.id.rvFellow);
        recyclerView.setAdapter(new FellowAdapter(list, new FellowSelectHandler(this)));
    }
}
