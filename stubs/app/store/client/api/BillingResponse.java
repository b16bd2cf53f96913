// Stand-in for Play Billing's BillingResult, named by the copied RevenueCat code in
// unnamed/PurchaseResultHandler.java: a response code (0 is OK) and its message.
package app.store.client.api;

public class BillingResponse {
    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
