/*
 * Reloads a user's full profile when the swipe-to-refresh gesture fires, asking the fragment's
 * view model to fetch it by the user summary built from the captured UserInfo.
 */
package app.ui.profile;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.model.UserInfoKt;

public final class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The user from the emission that installed this listener; a newer emission replaces the
     * listener rather than updating this field.
     */
    public final UserInfo userInfo;
    public final UserProfileFragment fragment;

    public ProfileRefreshListener(UserInfo userInfo, UserProfileFragment fragment) {
        this.userInfo = userInfo;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.getViewModel().fetchFullUserInfo(UserInfoKt.getUserSimple(this.userInfo));
    }
}
