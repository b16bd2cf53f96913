package app.ui.purchase;

import android.content.Context;

/**
 * Registered by PurchaseBaseActivity as its context-available listener and forwards to injectOnce.
 */
public class PurchaseContextListener implements x.a.d.b {
    public final PurchaseBaseActivity activity;

    public PurchaseContextListener(PurchaseBaseActivity purchaseBaseActivity) {
        this.activity = purchaseBaseActivity;
    }

    @Override // x.a.d.b
    public void a(Context context) {
        this.activity.injectOnce();
    }
}
