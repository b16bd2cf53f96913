/*
 * Default confirm callback that cancels the dialog; createDialog uses it when no okOnClick is
 * given.
 */
package app.ui;

import android.app.Dialog;

import app.ui.common.AlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;


public final class OkListener implements AlertDialogBuilder.ConfirmDialogCallback {
    @Override
    public void onConfirm(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
