/*
 * Reacts to changes of the signed-in user's info on the profile screen. Every update first stops
 * the pull-to-refresh spinner started by ProfileMeRefreshListener. A non-null user triggers
 * loading of the followed schedules and fills the name, time learned, friend count, online status
 * and avatar; a null user sends the app back to the login screen and closes the current activity.
 */
package app.profile;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.view.login.LoginActivity;
import com.tortator.ourtalk.view.profile.ProfileMeFragment;

import app.ui.util.ViewUtils;


import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileMeUserObserver<T> implements Observer<T> {

    public final ProfileMeFragment profileMeFragment;

    public ProfileMeUserObserver(ProfileMeFragment profileMeFragment) {
        this.profileMeFragment = profileMeFragment;
    }

    @Override
    public final void onChanged(T t) {
        UserInfo userInfo = (UserInfo) t;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) profileMeFragment.findCachedView(R.id.swipeRefresh);
        // Stopping the spinner comes before the null check, so a refresh ends even when it yields
        // no user.
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
        if (userInfo != null) {
            // Requests the followed schedules on every non-null update, so each refresh reloads
            // them as well.
            profileMeFragment.getViewModel().getAllFollowingSchedule();
            TextView nameText = (TextView) profileMeFragment.findCachedView(R.id.tvName);
            if (nameText != null) {
                nameText.setText(userInfo.getName());
            }
            EditText nameEdit = (EditText) profileMeFragment.findCachedView(R.id.edtName);
            if (nameEdit != null) {
                nameEdit.setText(userInfo.getName());
            }
            TextView timeNumberText = (TextView) profileMeFragment.findCachedView(R.id.tvTimeNumber);
            if (timeNumberText != null) {
                timeNumberText.setText(userInfo.getTimeLearned());
            }
            TextView friendNumberText = (TextView) profileMeFragment.findCachedView(R.id.tvFriendNumber);
            if (friendNumberText != null) {
                // Shows the size of the friend list, e.g. a list of three friends gives the text
                // "3".
                friendNumberText.setText(String.valueOf(userInfo.getFriends().size()));
            }
            View statusView = profileMeFragment.findCachedView(R.id.viewStatus);
            if (statusView != null) {
                // The status dot and the avatar border get the online look unconditionally, since
                // this screen shows the current user.
                statusView.setActivated(true);
            }
            CircleImageView borderedAvatar = (CircleImageView) profileMeFragment.findCachedView(R.id.imgAvatar);
            if (borderedAvatar != null) {
                borderedAvatar.setBorderColor(profileMeFragment.getResources().getColor(R.color.colorOnline, null));
            }
            // An empty avatar string skips loading, leaving whatever image the view already holds.
            if (userInfo.getAvatar().length() > 0) {
                CircleImageView avatarView = (CircleImageView) profileMeFragment.findCachedView(R.id.imgAvatar);
                if (avatarView != null) {
                    ViewUtils.loadImage(avatarView, userInfo.getAvatar());
                }
            }
            // Returning here keeps the login redirect below for the null case only.
            return;
        }
        // no signed-in user: go back to the login screen
        Intent intent = new Intent(profileMeFragment.requireContext(), LoginActivity.class);
        // Finishing the host activity stops the user from navigating back to a profile that has no
        // user.
        profileMeFragment.startActivity(intent);
        profileMeFragment.requireActivity().finish();
    }
}
