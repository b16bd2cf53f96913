/*
 * Refreshes the fragment's profile views when the user info changes, and sends the user to
 * LoginActivity when the value is null. Every view comes from findCachedView and is skipped when
 * missing. An emission before the views exist therefore changes nothing, apart from the possible
 * login redirect.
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
import com.tortator.ourtalk.view.profile.ProfileMeFellowFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.util.ViewUtils;


public final class ProfileMeFellowUserObserver<T> implements Observer<UserInfo> {

    public final ProfileMeFellowFragment fragment;

    @Override
    public void onChanged(UserInfo userInfo) {
        // The pull-to-refresh spinner stops on every emission, null included.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) fragment.findCachedView(R.id.swipeRefresh);
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
        if (userInfo != null) {
            EditText edtName = (EditText) fragment.findCachedView(R.id.edtName);
            if (edtName != null) {
                edtName.setText(userInfo.getName());
            }
            TextView tvName = (TextView) fragment.findCachedView(R.id.tvName);
            if (tvName != null) {
                tvName.setText(userInfo.getName());
            }
            View viewStatus = fragment.findCachedView(R.id.viewStatus);
            if (viewStatus != null) {
                // The status view and the avatar border switch to the online look for any non-null
                // user.
                viewStatus.setActivated(true);
            }
            CircleImageView borderedAvatar = (CircleImageView) fragment.findCachedView(R.id.imgAvatar);
            if (borderedAvatar != null)
                borderedAvatar.setBorderColor(fragment.getResources().getColor(R.color.colorOnline, null));
            String avatar = userInfo.getAvatar();
            // An empty avatar string skips both image loads, leaving both avatars showing whatever
            // they had before.
            if (avatar.length() > 0) {
                CircleImageView avatarView = (CircleImageView) fragment.findCachedView(R.id.imgAvatar);
                if (avatarView != null) {
                    ViewUtils.loadImage(avatarView, userInfo.getAvatar());
                }
                View layoutCurrentRoom = fragment.findCachedView(R.id.layoutCurrentRoom);
                if (layoutCurrentRoom != null) {
                    // This imgAvatar is looked up inside layoutCurrentRoom, so the room card gets
                    // the same image as the fragment-level avatar.
                    CircleImageView roomAvatarView = (CircleImageView) layoutCurrentRoom.findViewById(R.id.imgAvatar);
                    if (roomAvatarView != null) {

                        ViewUtils.loadImage(roomAvatarView, userInfo.getAvatar());
                    }
                }
            }

        } else {
            // A null user ends the screen: LoginActivity starts and the host activity finishes.
            // requireContext throws if the fragment is already detached.
            fragment.startActivity(new Intent(fragment.requireContext(), LoginActivity.class));
            fragment.requireActivity().finish();
        }
    }

    public ProfileMeFellowUserObserver(ProfileMeFellowFragment fragment) {

        this.fragment = fragment;

    }
}
