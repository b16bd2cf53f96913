/*
 * Click handler for one offering card. It holds the holder and the package bound to it, and on
 * click passes that package to the listener of the holder's enclosing OfferingsAdapter.
 */
package app.ui.purchase;

import android.view.View;

import com.revenuecat.purchases.Package;

public final class PackageClickListener implements View.OnClickListener {
    public final OfferingsAdapter.OfferingViewHolder holder;
    public final Package selectedPackage;

    public PackageClickListener(OfferingsAdapter.OfferingViewHolder offeringViewHolder, Package purchasablePackage) {
        this.holder = offeringViewHolder;
        this.selectedPackage = purchasablePackage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.getAdapter().listener.onPackageClick(this.selectedPackage);
    }
}
