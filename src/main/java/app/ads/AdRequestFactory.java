/*
 * Zero-argument function that builds a plain AdRequest with default settings; AdManager passes the
 * singleton to a lazy holder, so the request is built once, on first use.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdRequestFactory extends Lambda implements Function0 {
    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    public AdRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        AdRequest.Builder builder = new AdRequest.Builder();
        return builder.build();

    }
}
