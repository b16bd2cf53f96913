/*
 * Confirm-dialog callback that just cancels the dialog it gets; DialogHelper sets it as each built
 * dialog's cancel listener.
 */
package app.ui;

import android.app.Dialog;

import app.ui.common.AlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;


public final class CancelListener implements AlertDialogBuilder.ConfirmDialogCallback {

    @Override
    public void onConfirm(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
