/*
 * Keeps the profile activity's loading dialog in step with an observed Boolean: true shows it,
 * false dismisses it.
 */
package app.ui.profile;

import com.tortator.ourtalk.view.user.UserProfileActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogObserver<T> implements Observer {
    public final UserProfileActivity activity;

    @Override
    public void onChanged(Object value) {
        Boolean show = (Boolean) value;

        // A null value throws here rather than being read as false.
        Intrinsics.checkNotNullExpressionValue(show, "it");
        // Checking isShowing first means repeated true or false values cause no second show or
        // dismiss call.
        if (show && !UserProfileActivity.getLoadingDialog(activity).isShowing()){
            UserProfileActivity.getLoadingDialog(activity).show();
        }
        if (!show && UserProfileActivity.getLoadingDialog(activity).isShowing()){
            UserProfileActivity.getLoadingDialog(activity).dismiss();
        }

    }

    public LoadingDialogObserver(UserProfileActivity activity) {
        this.activity = activity;
    }
}
