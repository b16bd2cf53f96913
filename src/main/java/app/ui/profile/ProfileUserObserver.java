/*
 * Applies each UserInfo emission to the profile screen. It stops any running refresh indicator. It
 * then either binds the user's name, avatar and refresh action, or, when the user is null, opens
 * the login screen and finishes the host activity.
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

public final class ProfileUserObserver<T> implements Observer {
    public final UserProfileFragment fragment;

    public ProfileUserObserver(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        UserInfo user = (UserInfo) value;
        // The refresh indicator is turned off on every emission, including null, whenever isRefreshing() is
        // set.
        if (this.fragment.findCachedView(R.id.swipeRefresh) != null && ((SwipeRefreshLayout) this.fragment.findCachedView(R.id.swipeRefresh)).isRefreshing()) {
            // The view is looked up again here even though the condition above has already checked
            // it.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.swipeRefresh);
            Intrinsics.checkNotNullExpressionValue(swipeRefresh, "swipeRefresh");
            swipeRefresh.setRefreshing(false);
        }
        // A non-null user drives rebinding, while null is taken as having no signed-in user.
        if (user != null) {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.swipeRefresh);
            if (swipeRefresh != null) {
                // A new listener on every emission means a later refresh fetches the most recent
                // user.
                swipeRefresh.setOnRefreshListener(new ProfileRefreshListener(user, this.fragment));
            }
            TextView tvName = (TextView) this.fragment.findCachedView(R.id.tvName);
            if (tvName != null) {
                tvName.setText(user.getName());
            }
            // An empty avatar string skips loading, so the image view keeps whatever it showed
            // before.
            if (user.getAvatar().length() > 0) {
                CircleImageView imgAvatar = (CircleImageView) this.fragment.findCachedView(R.id.imgAvatar);
                if (imgAvatar != null) {
                    ViewUtils.loadImage(imgAvatar, user.getAvatar());
                }
            }
        } else {
            // requireContext() goes through the overridden getContext(), so the intent is built on
            // the Hilt wrapper; it throws IllegalStateException if the fragment is not attached.
            this.fragment.startActivity(new Intent(this.fragment.requireContext(), LoginActivity.class));
            // Finishing the host activity takes the profile screen off the back stack, so going
            // back from login does not return to it.
            this.fragment.requireActivity().finish();
        }
    }
}
