/*
 * Handles the outcome of a billing call that reports a response and a purchase token. The same
 * callback shape serves two operations: kind 0 for consuming a purchase, and kind 1 for
 * acknowledging one. A response code of 0 passes the token to the connector's listener as handled.
 * Any other code is only logged, leaving the purchase to be picked up again by the next purchases
 * query.
 */
package unnamed;

import app.billing.purchases.BillingConnector;
import app.billing.purchases.common.BillingResultFormatter;
import app.diagnostics.logging.Logger2;
import app.store.client.api.BillingResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PurchaseResultHandler extends Lambda<Unit> implements Function2<BillingResponse, String, Unit> {
    public final Object target;
    public final int kind;
    public PurchaseResultHandler(int kind, Object target) {
        // The arity passed to Lambda is 2, matching the two arguments of invoke.
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(BillingResponse billingResult, String purchaseToken) {
        switch (this.kind) {
            case 0:
                BillingResponse billingResult1 = billingResult;
                String purchaseToken1 = purchaseToken;
                // Response code 0 is the success value; only then is the token reported as
                // handled.
                if (billingResult1.responseCode == 0) {
                    ((BillingConnector) this.target).listener.onTokenHandled(purchaseToken1);
                } else {
                    // The formatter turns the billing response into readable text for the log
                    // line.
                    Logger2.log("Error consuming purchase. Will retry next queryPurchases. " + BillingResultFormatter.format(billingResult1));
                }
                return Unit.INSTANCE;

            case 1:
                BillingResponse billingResult2 = billingResult;
                String purchaseToken2 = purchaseToken;
                if (billingResult2.responseCode == 0) {
                    ((BillingConnector) this.target).listener.onTokenHandled(purchaseToken2);
                } else {
                    Logger2.log("Error acknowledging purchase. Will retry next queryPurchases. " + BillingResultFormatter.format(billingResult2));
                }
                return Unit.INSTANCE;
        }
        throw null;
    }
}
