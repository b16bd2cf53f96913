// Stand-in for RevenueCat's Play Billing wrapper, named by the copied RevenueCat code in
// unnamed/PurchaseResultHandler.java: only the listener that code tells of a handled token.
package app.billing.purchases;

public class BillingConnector {
    public final PurchasesUpdatedListener listener;

    public BillingConnector(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public interface PurchasesUpdatedListener {
        void onTokenHandled(String purchaseToken);
    }
}
