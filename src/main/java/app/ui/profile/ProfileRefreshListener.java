package app.ui.profile;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.model.UserInfoKt;

/**
 * Pull-to-refresh handler; it fetches full info for the user captured when the listener was set.
 */
public final class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UserInfo $this_apply;
    public final UserProfileFragment this$0;

    public ProfileRefreshListener(UserInfo userInfo, UserProfileFragment fragment, UserInfo userInfo1) {
        this.$this_apply = userInfo;
        this.this$0 = fragment;
    }

    @Override
    public final void onRefresh() {
        this.this$0.getViewModel().fetchFullUserInfo(UserInfoKt.getUserSimple(this.$this_apply));
    }
}
