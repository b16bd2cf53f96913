package app.ui.purchase;

import android.view.View;

import e.b.a.k;

/**
 * The package is fixed at bind time. Each click passes it to the listener the owning adapter was
 * built with.
 */
public final class PackageClickListener implements View.OnClickListener {
    public final OfferingsAdapter.OfferingViewHolder holder;
    public final k selectedPackage;

    public PackageClickListener(OfferingsAdapter.OfferingViewHolder offeringViewHolder, k purchasablePackage) {
        this.holder = offeringViewHolder;
        this.selectedPackage = purchasablePackage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.getAdapter().listener.onPackageClick(this.selectedPackage);
    }
}
