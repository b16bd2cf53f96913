/*
 * Switches the register-partner screen between its register and found states as
 * RegisterPartnerStatus values arrive. NONE, FINDING and REMOVED bring back the register layout.
 * The register button is disabled and a confirmation dialog is shown only while the status is
 * FINDING. Every other value, and null, only hides the register layout.
 */
package app.coroutine.register;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.RegisterPartnerStatus;
import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity;

import app.ui.util.ViewUtils;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;



/**
 * Drives the register-partner screen from status updates.
 */
public final class RegisterStatusObserver<T> implements Observer {
    public final RegisterPartnerActivity activity;

    public RegisterStatusObserver(RegisterPartnerActivity activity) {
        this.activity = activity;
    }

    @Override // Observer
    public void onChanged(Object value) {
        // This is an unchecked cast, so a value of another type throws here before any view
        // changes.
        RegisterPartnerStatus registerPartnerStatus = (RegisterPartnerStatus) value;
        if (registerPartnerStatus != null) {
            // NONE, FINDING and REMOVED hide the found layout and progress bar and show the register
            // layout.
            if (registerPartnerStatus == RegisterPartnerStatus.NONE || registerPartnerStatus == RegisterPartnerStatus.FINDING || registerPartnerStatus == RegisterPartnerStatus.REMOVED) {
                // The found layout is hidden before the register layout is shown, so the two
                // sections are not visible together after these statuses.
                ConstraintLayout layoutFound = (ConstraintLayout) this.activity.findCachedView(R.id.layoutFound);
                Intrinsics.checkNotNullExpressionValue(layoutFound, "layoutFound");
                ViewUtils.hide(layoutFound);
                ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(R.id.progress_bar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar");
                ViewUtils.hide(progressBar);
                ConstraintLayout layoutRegister = (ConstraintLayout) this.activity.findCachedView(R.id.layoutRegister);
                Intrinsics.checkNotNullExpressionValue(layoutRegister, "layoutRegister");
                ViewUtils.show(layoutRegister);
                Button btnRegister = (Button) this.activity.findCachedView(R.id.btnRegister);
                Intrinsics.checkNotNullExpressionValue(btnRegister, "btnRegister");
                // The button is enabled for NONE and REMOVED and disabled for FINDING, so it
                // cannot be pressed while the status is FINDING.
                btnRegister.setEnabled(registerPartnerStatus != RegisterPartnerStatus.FINDING);
                if (registerPartnerStatus == RegisterPartnerStatus.FINDING) {
                    // The dialog opens on every FINDING emission, so the same status delivered
                    // twice shows it twice.
                    String message = activity.getResources().getString(R.string.you_are_registered);
                    Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.you_are_registered)");
                    activity.showInfoDialog(message);
                }
                // Returning here keeps the code below from hiding the register layout that was
                // just shown.
                return;
            }
        }
        // Reached for a null status or any other status. It hides only the register layout and
        // leaves the found layout and progress bar as they were.
        ConstraintLayout layoutRegister = (ConstraintLayout) this.activity.findCachedView(R.id.layoutRegister);
        Intrinsics.checkNotNullExpressionValue(layoutRegister, "layoutRegister");
        ViewUtils.hide(layoutRegister);
    }
}
