package app.ui.profile;

import com.tortator.ourtalk.view.user.UserProfileActivity;

import app.ui.base.NetworkActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows each emitted string in an info dialog. The activity must also be a NetworkActivity, or the
 * cast throws.
 */
public final class ActivityTitleObserver<T> implements Observer {
    public final UserProfileActivity activity;

    @Override
    public void onChanged(Object b) {
        String title = (String) b;
        Intrinsics.checkNotNullExpressionValue(title, "it");
        ((NetworkActivity) this.activity).showInfoDialog(title);
    }

    public ActivityTitleObserver(UserProfileActivity activity) {
        this.activity = activity;
    }
}
