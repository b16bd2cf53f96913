/*
 * Rebuilds the following list whenever the observed list changes: it shows the empty-state text
 * when the list is null or empty, and for a non-null list creates a fresh adapter wired to a click
 * listener and makes the list snap to its start edge.
 */
package app.profile;

import android.view.Gravity;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.profile.ProfileMeFragment;

import app.ui.GravitySnapHelper;
import app.ui.util.ViewUtils;

import java.util.List;

public final class FollowingObserver<T> implements Observer<T> {

    public final ProfileMeFragment fragment;

    public FollowingObserver(ProfileMeFragment profileMeFragment) {
        this.fragment = profileMeFragment;
    }

    @Override
    public final void onChanged(T value) {
        List list = (List) value;
        TextView tvFollowingRoomEmpty = (TextView) this.fragment.findCachedView(R.id.tvFollowingRoomEmpty);
        if (tvFollowingRoomEmpty != null) {
            // A null list counts as empty, so the placeholder stays visible until a list arrives.
            ViewUtils.setVisible(tvFollowingRoomEmpty, list != null ? list.isEmpty() : true);
        }
        if (list != null) {
            // A new adapter replaces the old one on every change rather than updating it in place.
            FollowingRoomAdapter followingRoomAdapter = new FollowingRoomAdapter(list, new FollowingItemListener(this));
            RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedView(R.id.rvFollowing);
            if (recyclerView != null) {
                recyclerView.setAdapter(followingRoomAdapter);
            }
            new GravitySnapHelper(Gravity.START).attachToRecyclerView((RecyclerView) this.fragment.findCachedView(R.id.rvFollowing));
        }
    }
}
