/*
 * Confirm-button callback for alert dialogs that only closes the dialog it is given.
 */
package app.home.coroutine;

import android.app.Dialog;

import app.ui.common.AlertDialogBuilder;

public final class DismissDialogListener implements AlertDialogBuilder.ConfirmDialogCallback {
    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
    }
}
