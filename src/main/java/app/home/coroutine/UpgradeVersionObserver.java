/*
 * Observes version info and shows an upgrade dialog with the version's HTML content rendered. A
 * forced version shows one button and no dismiss action, while an optional one also gets a cancel
 * action that just closes the dialog.
 */
package app.home.coroutine;

import android.text.Html;
import android.text.Spanned;

import androidx.lifecycle.Observer;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Version;
import com.tortator.ourtalk.view.main.HomeActivity;

import app.ui.CancelListener;
import app.ui.common.AlertDialogBuilder;

public final class UpgradeVersionObserver<T> implements Observer<T> {
    public final HomeActivity activity;

    public UpgradeVersionObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T value) {
        Version version = (Version) value;
        // Skips the dialog when the activity is already destroyed, because a destroyed activity
        // cannot host a new window.
        if (!activity.isDestroyed()) {

            Spanned content = Html.fromHtml(version.getContent());

            UpgradeOkListener okListener = new UpgradeOkListener(activity);
            final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.title = "Upgrade";
            builder.content = content;
            builder.cancelable = false;
            // Overwritten further down by the version's force flag.
            builder.singleButton = true;
            builder.setCancelListener(new CancelListener());
            builder.okOnClick = okListener;

            builder.iconRes = R.drawable.vector_new;
            // A forced upgrade offers no way to dismiss the dialog.
            builder.singleButton = version.getForce();
            if (!version.getForce()) builder.setCancelListener(new DismissDialogListener());
            builder.show();
        }
    }
}
