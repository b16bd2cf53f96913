/*
 * Context-available callback for PurchaseBaseActivity. Each time the context becomes available it
 * calls injectOnce, whose flag limits injection to a single run.
 */
package app.ui.purchase;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public class PurchaseContextListener implements OnContextAvailableListener {
    public final PurchaseBaseActivity activity;

    public PurchaseContextListener(PurchaseBaseActivity purchaseBaseActivity) {
        this.activity = purchaseBaseActivity;
    }

    @Override // OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.activity.injectOnce();
    }
}
