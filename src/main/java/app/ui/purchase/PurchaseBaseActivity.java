/*
 * Injects this activity once its context is available: the constructor registers a
 * PurchaseContextListener, which calls injectOnce.
 */
package app.ui.purchase;

import com.tortator.ourtalk.view.purchase.PurchaseActivity;

import app.ui.base.NetworkActivity;

public abstract class PurchaseBaseActivity extends NetworkActivity {
    public boolean injected = false;

    public PurchaseBaseActivity() {
        addOnContextAvailableListener(new PurchaseContextListener(this));
    }

    @Override // app.ui.base.NetworkActivity
    public void injectOnce() {
        if (!this.injected) {
            // The flag is set first, so later calls skip injection.
            this.injected = true;
            ((PurchaseInjector) generatedComponent()).inject((PurchaseActivity) this);
        }
    }
}
