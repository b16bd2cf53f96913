/*
 * Reflects an observed online flag on the profile fragment's views, through the avatar border
 * colour and the activated state of the status view.
 */
package app.ui.profile;

import android.content.res.Resources;
import android.view.View;

import com.tortator.ourtalk.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineStatusObserver<T> implements Observer {
    public final ProfileFragment fragment;

    @Override
    public void onChanged(Object value) {
        Boolean status = (Boolean) value;
        // The cached lookup returns null once the fragment has no view, so each view is updated
        // only when present, and the null check on the value runs only then.
        CircleImageView avatarView = (CircleImageView) fragment.findCachedViewById(R.id.imgAvatar);
        if (avatarView != null) {
            Resources resources = fragment.getResources();
            Intrinsics.checkNotNullExpressionValue(status, "it");
            // true picks R.color.colorOnline and false R.color.colorOffline; the null theme means
            // no theme attributes are applied to the colour.
            avatarView.setBorderColor(resources.getColor(status ? R.color.colorOnline : R.color.colorOffline,
                    null));
        }
        View statusView = fragment.findCachedViewById(R.id.viewStatus);
        if (statusView != null) {
            Intrinsics.checkNotNullExpressionValue(status, "it");
            statusView.setActivated(status);
        }
    }

    public OnlineStatusObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
