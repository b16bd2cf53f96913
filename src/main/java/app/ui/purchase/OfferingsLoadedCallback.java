package app.ui.purchase;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.purchase.PurchaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;

import d0.q.b.l;
import d0.q.c.j;
import d0.q.c.k;

/**
 * Fills the purchase list once offerings arrive. The activity also serves as the adapter's
 * package-click listener.
 */
public final class OfferingsLoadedCallback extends k implements l {
    public final PurchaseActivity activity;

    @Override // d0.q.b.l
    public Object invoke(Object obj) {
        Offerings offerings = (Offerings) obj;
        j.e(offerings, "offerings");
        Offering offering = offerings.getCurrent();
        // With no current offering or an empty package list, nothing changes: the progress bar
        // stays up and no event is logged.
        if (offering != null && (!offering.getAvailablePackages().isEmpty())) {
            FirebaseAnalytics.getInstance(this.activity).logEvent("add_payment_info", null);
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(R.id.progressBar);
            j.d(progressBar, "progressBar");
            progressBar.setVisibility(8);
            RecyclerView recyclerView = (RecyclerView) this.activity.findCachedView(R.id.rvPurchase);
            j.d(recyclerView, "rvPurchase");
            recyclerView.setAdapter(new OfferingsAdapter(offering, this.activity));
        }
        return d0.l.a;
    }

    public OfferingsLoadedCallback(PurchaseActivity purchaseActivity) {
        super(1);
        this.activity = purchaseActivity;
    }
}
