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
    public final UserProfileFragment this$0;

    public ProfileUserObserver(UserProfileFragment userProfileFragment) {
        this.this$0 = userProfileFragment;
    }

    @Override
    public void onChanged(Object o) {
        UserInfo it = (UserInfo) o;
        // The refresh indicator is turned off on every emission, including null, whenever isRefreshing() is
        // set.
        if (((SwipeRefreshLayout) this.this$0.findCachedView(R.id.swipeRefresh)) != null && ((SwipeRefreshLayout) this.this$0.findCachedView(R.id.swipeRefresh)).isRefreshing()) {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) this.this$0.findCachedView(R.id.swipeRefresh);
            Intrinsics.checkNotNullExpressionValue(swipeRefresh, "swipeRefresh");
            swipeRefresh.setRefreshing(false);
        }
        // A null user opens login and finishes the host activity, so back does not return to this
        // profile.
        if (it != null) {
            SwipeRefreshLayout swipeRefresh2 = (SwipeRefreshLayout) this.this$0.findCachedView(R.id.swipeRefresh);
            if (swipeRefresh2 != null) {
                // The listener is replaced on each emission, so a refresh always uses the latest
                // user.
                swipeRefresh2.setOnRefreshListener(new ProfileRefreshListener(it, this.this$0, it));
            }
            TextView tvName = (TextView) this.this$0.findCachedView(R.id.tvName);
            if (tvName != null) {
                tvName.setText(it.getName());
            }
            // An empty avatar skips loading and leaves the current image in place.
            if (it.getAvatar().length() > 0) {
                CircleImageView imgAvatar = (CircleImageView) this.this$0.findCachedView(R.id.imgAvatar);
                if (imgAvatar != null) {
                    ViewUtils.loadImage(imgAvatar, it.getAvatar());
                }
            }
        } else {
            this.this$0.startActivity(new Intent(this.this$0.requireContext(), LoginActivity.class));
            this.this$0.requireActivity().finish();
        }
    }
}
