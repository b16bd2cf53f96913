/*
 * Observes a value on the home screen. One fixed sentinel string shows a forced-logout dialog
 * whose confirm button goes through ForceLogoutDialogListener, and any other value is shown as a
 * plain info dialog.
 */
package app.home.coroutine;

import androidx.lifecycle.Observer;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.main.HomeActivity;

import app.ui.CancelListener;
import app.ui.common.AlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class ForceLogoutObserver<T> implements Observer<T> {
    public final HomeActivity activity;

    public ForceLogoutObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T value) {
        // Only an exact match with the sentinel takes the logout path; areEqual also accepts a
        // null value without throwing.
        if (Intrinsics.areEqual(value, "thi_is_logout_ke")) {
            final String message = activity.getResources().getString(R.string.message_force_logout);

            AlertDialogBuilder.ConfirmDialogCallback listener = new ForceLogoutDialogListener(this);

            final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
            dialogBuilder.title = null;
            dialogBuilder.content = message;
            dialogBuilder.cancelable = true;
            dialogBuilder.singleButton = true;
            dialogBuilder.setCancelListener(new CancelListener());
            dialogBuilder.okOnClick = listener;
            dialogBuilder.show();
        } else {
            // Values other than the sentinel must be strings, or this cast throws.
            String message = (String) value;
            activity.showInfoDialog(message);
        }
    }
}
