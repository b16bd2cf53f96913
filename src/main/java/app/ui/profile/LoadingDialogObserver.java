package app.ui.profile;

import com.tortator.ourtalk.view.user.UserProfileActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the activity's loading presenter in step with the Boolean. The isShowing checks stop a
 * repeated value from calling show or dismiss twice.
 */
public final class LoadingDialogObserver<T> implements Observer {
    public final UserProfileActivity activity;

    @Override
    public void onChanged(Object b) {
        Boolean show = (Boolean) b;

        Intrinsics.checkNotNullExpressionValue(show, "it");
        if (show && !UserProfileActivity.getPresenter(activity).isShowing()){
            UserProfileActivity.getPresenter(activity).show();
        }
        if (!show && UserProfileActivity.getPresenter(activity).isShowing()){
            UserProfileActivity.getPresenter(activity).dismiss();
        }

    }

    public LoadingDialogObserver(UserProfileActivity activity) {
        this.activity = activity;
    }
}
