/*
 * Handles loaded offerings on the purchase screen. When the current offering exists and has at
 * least one package, it logs the analytics event "add_payment_info", hides the progress bar and
 * installs an OfferingsAdapter with the activity as its click listener. A missing or empty
 * offering changes nothing, so the progress bar stays visible and no list appears.
 */
package app.ui.purchase;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.purchase.PurchaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class OfferingsLoadedCallback extends Lambda implements Function1 {
    public final PurchaseActivity activity;

    @Override // Function1
    public Object invoke(Object obj) {
        Offerings offerings = (Offerings) obj;
        Intrinsics.checkNotNullParameter(offerings, "offerings");
        Offering offering = offerings.getCurrent();
        if (offering != null && (!offering.getAvailablePackages().isEmpty())) {
            FirebaseAnalytics.getInstance(this.activity).logEvent("add_payment_info", null);
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(R.id.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            // 8 is View.GONE, so the bar also stops taking layout space.
            progressBar.setVisibility(8);
            RecyclerView recyclerView = (RecyclerView) this.activity.findCachedView(R.id.rvPurchase);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvPurchase");
            // Because the activity is passed as the listener, package clicks land in
            // PurchaseActivity.
            recyclerView.setAdapter(new OfferingsAdapter(offering, this.activity));
        }
        return Unit.INSTANCE;
    }

    public OfferingsLoadedCallback(PurchaseActivity purchaseActivity) {
        super(1);
        this.activity = purchaseActivity;
    }
}
