/*
 * Starts a profile refresh on swipe-to-refresh by asking the fragment's view model to reload the
 * user.
 */
package app.ui.profile;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.model.UserInfoKt;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UserInfo userInfo;
    public final ProfileFragment fragment;

    @Override
    public final void onRefresh() {
        // Uses the UserInfo captured at construction, converted by getUserSimple, not whatever
        // value the view model holds now.
        fragment.getViewModel().refreshUser(UserInfoKt.getUserSimple(userInfo));
    }

    public RefreshListener(UserInfo userInfo, ProfileFragment fragment) {
        this.userInfo = userInfo;
        this.fragment = fragment;
    }
}
