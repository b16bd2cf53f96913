/*
 * Updates the profile fragment's views from each user-info emission. Every view is found through
 * the fragment's cache and skipped when absent, so for a non-null user an emission after the view
 * is gone changes nothing on screen. Each emission also stops a running refresh spinner and, for a
 * non-null user, installs a new RefreshListener holding that user.
 */
package app.ui.profile;

import android.content.Intent;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.view.login.LoginActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.util.ViewUtils;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a user-info update to the profile views. A null value opens LoginActivity and finishes
 * the host activity.
 */
public final class UserInfoObserver<T> implements Observer {
    public final ProfileFragment fragment;

    @Override
    public void onChanged(Object value) {
        UserInfo info = (UserInfo) value;
        // The spinner is stopped before the null check, so it also stops when the user is missing.
        if (fragment.findCachedViewById(R.id.swipeRefresh) != null) {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) fragment.findCachedViewById(R.id.swipeRefresh);
            Intrinsics.checkNotNullExpressionValue(swipeRefresh, "swipeRefresh");
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
        if (info != null) {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) fragment.findCachedViewById(R.id.swipeRefresh);
            if (swipeRefresh != null) {
                // Replacing the listener on each emission makes the next swipe refresh the newest
                // user rather than an earlier one.
                swipeRefresh.setOnRefreshListener(new RefreshListener(info, fragment));
            }
            TextView followingRoomEmpty = (TextView) fragment.findCachedViewById(R.id.tvFollowingRoomEmpty);
            if (followingRoomEmpty != null) {
                // The empty-list text is the name, a space, then the is_not_following_room string.
                followingRoomEmpty.setText(info.getName() + " " + fragment.getResources().getString(R.string.is_not_following_room));
            }
            TextView nameText = (TextView) fragment.findCachedViewById(R.id.tvName);
            if (nameText != null) {
                nameText.setText(info.getName());
            }
            TextView timeText = (TextView) fragment.findCachedViewById(R.id.tvTimeNumber);
            if (timeText != null) {
                timeText.setText(info.getTimeLearned());
            }
            TextView friendText = (TextView) fragment.findCachedViewById(R.id.tvFriendNumber);
            if (friendText != null) {
                // The friend count is turned into text first, e.g. three friends give "3", because
                // setText with a raw int would be read as a resource id.
                friendText.setText(String.valueOf(info.getFriends().size()));
            }
            CircleImageView avatarView = (CircleImageView) fragment.findCachedViewById(R.id.imgAvatar);
            // A non-null user stays on the profile, with or without an avatar view.
            if (avatarView != null) {
                ViewUtils.loadImage(avatarView, info.getAvatar());
            }
            return;
        }
        fragment.startActivity(new Intent(fragment.requireContext(), LoginActivity.class));
        // Finishing the host activity closes the profile so going back from the login screen does
        // not return to it.
        fragment.requireActivity().finish();
    }

    public UserInfoObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
