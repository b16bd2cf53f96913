package app.ui;

import android.app.Dialog;

import app.ui.common.AlertDialogBuilder;

import d0.q.c.j;

/**
 * Fallback when no okOnClick is given. It only cancels the dialog, like CancelListener.
 */
public final class OkListener implements AlertDialogBuilder.ConfirmDialogCallback {
    @Override
    public void onConfirm(Dialog dialog) {
        j.e(dialog, "dialog");
        dialog.cancel();
    }
}
