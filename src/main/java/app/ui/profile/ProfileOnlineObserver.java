package app.ui.profile;

import android.content.res.Resources;
import android.view.View;

import com.tortator.ourtalk.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


public final class ProfileOnlineObserver<T> implements Observer {
    public final UserProfileFragment this$0;

    public ProfileOnlineObserver(UserProfileFragment userProfileFragment) {
        this.this$0 = userProfileFragment;
    }

    @Override
    public void onChanged(Object o) {
        Boolean it = (Boolean) o;
        CircleImageView circleImageView = (CircleImageView) this.this$0.findCachedView(R.id.imgAvatar);
        if (circleImageView != null) {
            // getColor with a null theme needs API 23 or higher.
            Resources resources = this.this$0.getResources();
            Intrinsics.checkNotNullExpressionValue(it, "it");
            int i = R.color.colorOnline;
            boolean booleanValue = it.booleanValue();
            // For example, true picks colorOnline for the avatar border, and false picks
            // colorOffline.
            if (!booleanValue) {
                i = R.color.colorOffline;
            }
            circleImageView.setBorderColor(resources.getColor(i, null));
        }
        View viewStatus = this.this$0.findCachedView(R.id.viewStatus);
        if (viewStatus != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The activated state mirrors the online flag, so a state_activated drawable can show
            // it.
            viewStatus.setActivated(it);
        }
    }
}
