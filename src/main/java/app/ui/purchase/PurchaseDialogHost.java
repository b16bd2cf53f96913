package app.ui.purchase;

import com.android.billingclient.api.Purchase;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.purchase.PurchaseActivity;

import app.ui.common.AlertDialogBuilder;

/**
 * Ends a purchase started on the purchase screen: a completed one leaves the screen, a failed one
 * says so in a dialog whose closing leaves it too.
 */
public final class PurchaseDialogHost implements MakePurchaseListener {
    public final PurchaseActivity activity;

    public PurchaseDialogHost(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    public PurchaseActivity getActivity() {
        return activity;
    }

    @Override
    public void onCompleted(Purchase purchase, PurchaserInfo purchaserInfo) {
        activity.getNavigator().navigateBack();
    }

    @Override
    public void onError(PurchasesError error, boolean userCancelled) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.content = activity.getString(R.string.purchase_failed);
        builder.singleButton = true;
        builder.okOnClick = new PurchaseDialogCloseListener(this);
        builder.show();
    }
}
