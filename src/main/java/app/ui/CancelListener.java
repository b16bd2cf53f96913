package app.ui;

import android.app.Dialog;

import app.ui.common.AlertDialogBuilder;

import d0.q.c.j;

/**
 * The default cancel action. cancel() also fires the dialog's own cancel listener, if one is set.
 */
public final class CancelListener implements AlertDialogBuilder.ConfirmDialogCallback {

    @Override
    public void onConfirm(Dialog dialog) {
        j.e(dialog, "dialog");
        dialog.cancel();
    }
}
