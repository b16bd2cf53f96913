/*
 * Builds cache key strings from a shared prefix, the target cache's key and a suffix chosen by
 * kind. For example, with key "abc", kind 2 gives
 * "com.revenuecat.purchases.abc.purchaserInfoLastUpdated" and kind 1 gives the bare
 * "com.revenuecat.purchases.abc". Kinds outside 0 to 4 throw a NullPointerException.
 */
package unnamed;

import app.billing.purchases.common.caching.KeyValueCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchasesKeyProvider extends Lambda<String> implements Function0<String> {
    public final Object target;
    public final int kind;
    public PurchasesKeyProvider(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final String invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 appends ".new", so its key is distinct from the bare key returned by kind
                // 1.
                return "com.revenuecat.purchases." + ((KeyValueCache) this.target).key + ".new";

            case 1:
                return "com.revenuecat.purchases." + ((KeyValueCache) this.target).key;

            case 2:
                return "com.revenuecat.purchases." + ((KeyValueCache) this.target).key + ".purchaserInfoLastUpdated";

            case 3:
                return "com.revenuecat.purchases." + ((KeyValueCache) this.target).key + ".subscriberAttributes";

            case 4:
                // Kind 4 appends ".tokens", so stored tokens live under their own key next to the
                // others.
                return "com.revenuecat.purchases." + ((KeyValueCache) this.target).key + ".tokens";
        }
        throw null;
    }
}
