/*
 * Error callback that ignores the error. The single shared INSTANCE accepts a PurchasesError,
 * rejects only a null argument, and returns Unit without touching any state or view.
 */
package app.ui.purchase;


import com.revenuecat.purchases.PurchasesError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpOfferingsCallback extends Lambda implements Function1 {
    public static final NoOpOfferingsCallback INSTANCE = new NoOpOfferingsCallback();

    @Override // Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((PurchasesError) obj, "it");
        return Unit.INSTANCE;
    }

    public NoOpOfferingsCallback() {
        super(1);
    }
}
