// Stand-in for RevenueCat's billing-result formatter, named by the copied RevenueCat code in
// unnamed/PurchaseResultHandler.java.
package app.billing.purchases.common;

import app.store.client.api.BillingResponse;

public class BillingResultFormatter {
    public static String format(BillingResponse billingResult) {
        return "DebugMessage: " + billingResult.debugMessage + ". ErrorCode: " + billingResult.responseCode + ".";
    }
}
