/*
 * Confirm handler for the forced-logout dialog: it dismisses the dialog, opens the login screen
 * when the activity allows a click, and finishes the home activity either way.
 */
package app.home.coroutine;

import android.app.Dialog;
import android.content.Intent;

import app.ui.common.AlertDialogBuilder;

import com.tortator.ourtalk.view.login.LoginActivity;

public final class ForceLogoutDialogListener implements AlertDialogBuilder.ConfirmDialogCallback {
    public final ForceLogoutObserver observer;

    public ForceLogoutDialogListener(ForceLogoutObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        if (observer.activity.allowClick()) {
            observer.activity.startActivity(new Intent(observer.activity, LoginActivity.class));
        }

        // Runs even when allowClick refused, so the home screen closes in both cases.
        observer.activity.finish();
    }
}
