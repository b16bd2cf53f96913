/*
 * Confirm handler for a purchase dialog: it dismisses the dialog and then navigates back through
 * the host activity's navigator.
 */
package app.ui.purchase;

import android.app.Dialog;

import app.ui.common.AlertDialogBuilder.ConfirmDialogCallback;
import kotlin.jvm.internal.Intrinsics;


public final class PurchaseDialogCloseListener implements ConfirmDialogCallback {
    public final PurchaseDialogHost host;

    public PurchaseDialogCloseListener(PurchaseDialogHost purchaseDialogHost) {
        this.host = purchaseDialogHost;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The dialog is dismissed before navigating back.
        dialog.dismiss();
        this.host.getActivity().getNavigator().navigateBack();
    }
}
