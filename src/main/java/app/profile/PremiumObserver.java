/*
 * Shows the premium badge on the profile screen when the observed flag is true and hides it
 * otherwise.
 */
package app.profile;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.profile.ProfileMeFragment;

import app.ui.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;


public final class PremiumObserver<T> implements Observer<T> {
    public final ProfileMeFragment fragment;

    public PremiumObserver(ProfileMeFragment profileMeFragment) {
        this.fragment = profileMeFragment;
    }

    @Override
    public final void onChanged(T t) {
        Boolean it = (Boolean) t;
        AppCompatImageView appCompatImageView = (AppCompatImageView) fragment.findCachedView(R.id.imgPremium);
        // Both the badge view and the flag must be non-null; a null from either check throws
        // instead of skipping the update.
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgPremium");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewUtils.setVisible(appCompatImageView, it);
    }
}
