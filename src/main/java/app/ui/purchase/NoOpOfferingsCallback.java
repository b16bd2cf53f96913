package app.ui.purchase;

import d0.q.b.l;
import d0.q.c.j;
import d0.q.c.k;

import com.revenuecat.purchases.PurchasesError;

/**
 * Stateless, so the one shared INSTANCE serves every caller. The argument is otherwise ignored.
 */
public final class NoOpOfferingsCallback extends k implements l {
    public static final NoOpOfferingsCallback INSTANCE = new NoOpOfferingsCallback();

    @Override // d0.q.b.l
    public Object invoke(Object obj) {
        j.e((PurchasesError) obj, "it");
        return d0.l.a;
    }

    public NoOpOfferingsCallback() {
        super(1);
    }
}
