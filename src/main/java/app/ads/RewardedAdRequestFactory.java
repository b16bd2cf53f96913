/*
 * Zero-argument function that builds a default AdManagerAdRequest for rewarded loads; AdManager
 * wraps the singleton in a lazy holder and casts the result back to AdManagerAdRequest.
 */
package app.ads;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardedAdRequestFactory extends Lambda implements Function0 {
    public static final RewardedAdRequestFactory INSTANCE = new RewardedAdRequestFactory();

    public RewardedAdRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        return builder.build();
    }
}
