/*
 * The activity's generated component is cast to this type to inject a PurchaseActivity.
 */
package app.ui.purchase;

import com.tortator.ourtalk.view.purchase.PurchaseActivity;

public interface PurchaseInjector {
    void inject(PurchaseActivity purchaseActivity);
}
