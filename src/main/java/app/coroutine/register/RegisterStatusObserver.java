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
 * Drives the register-partner screen from status updates. Branches go by enum ordinal, so
 * reordering RegisterPartnerStatus changes which states reach each branch.
 */
public final class RegisterStatusObserver<T> implements Observer {
    public final RegisterPartnerActivity activity;

    public RegisterStatusObserver(RegisterPartnerActivity registerPartnerActivity) {
        this.activity = registerPartnerActivity;
    }

    @Override // Observer
    public void onChanged(Object obj) {
        RegisterPartnerStatus registerPartnerStatus = (RegisterPartnerStatus) obj;
        if (registerPartnerStatus != null) {
            int ordinal = registerPartnerStatus.ordinal();
            // Ordinals 0, 1 and 3 hide the found layout and progress bar and show the register
            // layout.
            if (ordinal == 0 || ordinal == 1 || ordinal == 3) {
                ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedView(R.id.layoutFound);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutFound");
                ViewUtils.hide(constraintLayout);
                ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(R.id.progress_bar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar");
                ViewUtils.hide(progressBar);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) this.activity.findCachedView(R.id.layoutRegister);
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "layoutRegister");
                ViewUtils.show(constraintLayout2);
                Button button = (Button) this.activity.findCachedView(R.id.btnRegister);
                Intrinsics.checkNotNullExpressionValue(button, "btnRegister");
                // Only FINDING disables the button and shows the registered message. The other two
                // states leave the button enabled and show no dialog.
                button.setEnabled(registerPartnerStatus != RegisterPartnerStatus.FINDING);
                if (registerPartnerStatus == RegisterPartnerStatus.FINDING) {
                    RegisterPartnerActivity registerPartnerActivity = this.activity;
                    String string = registerPartnerActivity.getResources().getString(R.string.you_are_registered);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.you_are_registered)");
                    registerPartnerActivity.showInfoDialog(string);
                    return;
                }
                return;
            }
        }
        // Reached for a null status or any other ordinal. It hides only the register layout and
        // leaves the found layout and progress bar as they were.
        ConstraintLayout constraintLayout3 = (ConstraintLayout) this.activity.findCachedView(R.id.layoutRegister);
        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "layoutRegister");
        ViewUtils.hide(constraintLayout3);
    }
}
