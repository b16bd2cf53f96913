/*
 * Lets a LiveData emission drive the info dialog of UserProfileActivity.
 */
package app.ui.profile;

import com.tortator.ourtalk.view.user.UserProfileActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows each emitted string in an info dialog.
 */
public final class ActivityTitleObserver<T> implements Observer {
    public final UserProfileActivity activity;

    @Override
    public void onChanged(Object value) {
        // The value is cast to String, so a non-string emission fails with a ClassCastException
        // before any dialog opens.
        String title = (String) value;
        // A null emission throws here instead of reaching the dialog.
        Intrinsics.checkNotNullExpressionValue(title, "it");
        this.activity.showInfoDialog(title);
    }

    public ActivityTitleObserver(UserProfileActivity activity) {
        this.activity = activity;
    }
}
