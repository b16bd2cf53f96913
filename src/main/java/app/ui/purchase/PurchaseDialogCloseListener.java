package app.ui.purchase;

import android.app.Dialog;

import app.ui.common.AlertDialogBuilder.ConfirmDialogCallback;

import d0.q.c.j;

/**
 * Closing the dialog always leaves the purchase screen too.
 */
public final class PurchaseDialogCloseListener implements ConfirmDialogCallback {
    public final PurchaseDialogHost host;

    public PurchaseDialogCloseListener(PurchaseDialogHost purchaseDialogHost) {
        this.host = purchaseDialogHost;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        j.e(dialog, "dialog");
        // The dialog is dismissed first, then the host activity's navigator goes back.
        dialog.dismiss();
        this.host.getActivity().getNavigator().navigateBack();
    }
}
