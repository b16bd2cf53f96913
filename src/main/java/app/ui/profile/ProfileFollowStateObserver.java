package app.ui.profile;

import android.widget.LinearLayout;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Fellow;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


public final class ProfileFollowStateObserver<T> implements Observer {
    public final UserProfileFragment this$0;

    public ProfileFollowStateObserver(UserProfileFragment userProfileFragment) {
        this.this$0 = userProfileFragment;
    }

    @Override
    public void onChanged(Object o) {
        Fellow it = (Fellow) o;
        // A null fellow leaves the views untouched; the selected state mirrors isFollowing.
        if (it != null) {
            this.this$0.bindFellow(it);
            LinearLayout btnFollow = (LinearLayout) this.this$0.findCachedView(R.id.btnFollow);
            Intrinsics.checkNotNullExpressionValue(btnFollow, "btnFollow");
            btnFollow.setSelected(it.isFollowing());
        }
    }
}
