/*
 * Shows the user's online status in two places: the avatar border colour and the activated state
 * of the status view. Each view is updated only if it is found.
 */
package app.ui.profile;

import android.content.res.Resources;
import android.view.View;

import com.tortator.ourtalk.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


public final class ProfileOnlineObserver<T> implements Observer {
    public final UserProfileFragment fragment;

    public ProfileOnlineObserver(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // Both the border colour and the status view depend on this value, which must not be null
        // wherever it is used.
        Boolean online = (Boolean) value;
        CircleImageView imgAvatar = (CircleImageView) this.fragment.findCachedView(R.id.imgAvatar);
        if (imgAvatar != null) {
            Resources resources = this.fragment.getResources();
            // Throws if the emission is null, but only when the avatar view exists.
            Intrinsics.checkNotNullExpressionValue(online, "it");
            int borderColor = R.color.colorOnline;
            // For example, online false picks colorOffline and online true keeps colorOnline.
            if (!online) {
                borderColor = R.color.colorOffline;
            }
            // Passing a null theme resolves the colour without theme attributes.
            imgAvatar.setBorderColor(resources.getColor(borderColor, null));
        }
        View viewStatus = this.fragment.findCachedView(R.id.viewStatus);
        if (viewStatus != null) {
            // Reached only if the status view exists, so a null value with both views missing
            // passes without error.
            Intrinsics.checkNotNullExpressionValue(online, "it");
            // The activated state is the only status signal set here, so any change in look
            // depends on that view's state-based drawables.
            viewStatus.setActivated(online);
        }
    }
}
