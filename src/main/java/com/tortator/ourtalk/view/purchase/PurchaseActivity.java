/*
 * Asks the shared Purchases instance for offerings on create; an error goes to a no-op callback,
 * and a loaded result goes to OfferingsLoadedCallback. This activity is the adapter's listener, so
 * a package click starts purchasePackage, and PurchaseDialogHost receives the outcome.
 */
package com.tortator.ourtalk.view.purchase;

import android.os.Bundle;
import android.view.View;

import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;
import com.tortator.ourtalk.R;

import app.ui.purchase.NoOpOfferingsCallback;
import app.ui.purchase.OfferingsAdapter;
import app.ui.purchase.OfferingsLoadedCallback;
import app.ui.purchase.PurchaseBaseActivity;
import app.ui.purchase.PurchaseDialogHost;

/**
 * Lists the current offering's packages once the billing service answers; a package click starts
 * its purchase.
 */
public final class PurchaseActivity extends PurchaseBaseActivity implements OfferingsAdapter.OfferingListener {

    /**
     * Searches the activity on every call; no cache is kept.
     */
    public final View findCachedView(int id) {
        return findViewById(id);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        ListenerConversionsKt.getOfferingsWith(Purchases.getSharedInstance(), NoOpOfferingsCallback.INSTANCE, new OfferingsLoadedCallback(this));
    }

    @Override
    public void onPackageClick(Package purchasablePackage) {
        // The activity is passed so the billing flow can show its own screen over it.
        Purchases.getSharedInstance().purchasePackage(this, purchasablePackage, new PurchaseDialogHost(this));
    }
}
