// Stand-in for RevenueCat's device cache, named by the copied RevenueCat code in
// unnamed/PurchasesKeyProvider.java: only the key its storage names are built from.
package app.billing.purchases.common.caching;

public class KeyValueCache {
    public final String key;

    public KeyValueCache(String key) {
        this.key = key;
    }
}
