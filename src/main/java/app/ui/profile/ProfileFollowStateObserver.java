/*
 * Keeps the follow button and the fellow details in step with each non-null Fellow the view model
 * emits; null emissions change nothing.
 */
package app.ui.profile;

import android.widget.LinearLayout;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Fellow;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


public final class ProfileFollowStateObserver<T> implements Observer {
    public final UserProfileFragment fragment;

    public ProfileFollowStateObserver(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Fellow fellow = (Fellow) value;
        if (fellow != null) {
            // bindFellow runs first, then the button's selected state reflects isFollowing, for
            // example true when the user already follows.
            this.fragment.bindFellow(fellow);
            LinearLayout btnFollow = (LinearLayout) this.fragment.findCachedView(R.id.btnFollow);
            // Throws if btnFollow cannot be found, since findCachedView returns null when the
            // fragment has no view.
            Intrinsics.checkNotNullExpressionValue(btnFollow, "btnFollow");
            btnFollow.setSelected(fellow.isFollowing());
        }
    }
}
