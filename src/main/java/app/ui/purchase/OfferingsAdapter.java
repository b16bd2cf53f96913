/*
 * Lists every available package of one RevenueCat offering as an animated card in a RecyclerView.
 * onBindViewHolder reads the package at the bound position, writes its price and period into
 * tvName, colours a stripe view by package type, and plays the Lottie animation only for annual
 * and lifetime packages. Each card gets a PackageClickListener, which reaches this adapter through
 * its holder and passes the package to the OfferingListener. onViewRecycled stops any animation
 * still running when a card is reused.
 */
package app.ui.purchase;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PackageType;
import com.tortator.ourtalk.R;


import app.databinding.AnimatedCardItemBinding;
import app.ui.util.ViewUtils;


import java.text.NumberFormat;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;

public final class OfferingsAdapter extends RecyclerView.Adapter<OfferingsAdapter.OfferingViewHolder> {
    public final OfferingListener listener;
    public final Offering offering;

    /**
     * Receives the package of the card that was clicked; the adapter only forwards it and does
     * nothing else on click.
     */
    public interface OfferingListener {
        void onPackageClick(Package purchasablePackage);
    }

    public OfferingsAdapter(Offering offering2, OfferingListener offeringListener) {
        Intrinsics.checkNotNullParameter(offering2, "offering");
        Intrinsics.checkNotNullParameter(offeringListener, "listener");
        this.offering = offering2;
        this.listener = offeringListener;
    }

    public final class OfferingViewHolder extends RecyclerView.ViewHolder {
        public final AnimatedCardItemBinding binding;
        /**
         * Cached from the binding so onViewRecycled can check and cancel the animation directly.
         */
        public final LottieAnimationView animationView;

        public OfferingViewHolder(AnimatedCardItemBinding animatedCardItemBinding) {
            super(animatedCardItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(animatedCardItemBinding, "binding");
            this.binding = animatedCardItemBinding;
            LottieAnimationView lottieAnimationView = animatedCardItemBinding.animationView;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.animationView");
            this.animationView = lottieAnimationView;
        }

        public OfferingsAdapter getAdapter() {
            return OfferingsAdapter.this;
        }
    }

    @Override
    public void onViewRecycled(OfferingViewHolder offeringViewHolder) {
        Intrinsics.checkNotNullParameter(offeringViewHolder, "holder");
        // A recycled holder may be rebound to a package without animation, so a running animation
        // is stopped here rather than left playing.
        if (offeringViewHolder.animationView.isAnimating()) {
            offeringViewHolder.animationView.cancelAnimation();
        }
    }

    @Override
    public OfferingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because the RecyclerView adds the item view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_list_purchase, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(…_purchase, parent, false)");
        return new OfferingViewHolder((AnimatedCardItemBinding) binding);
    }

    @Override
    public void onBindViewHolder(OfferingViewHolder offeringViewHolder, int i) {
        Intrinsics.checkNotNullParameter(offeringViewHolder, "holder");
        // Position i indexes the available-package list directly, and getItemCount returns that
        // list's size, so every valid position has a package.
        Package purchasablePackage = this.offering.getAvailablePackages().get(i);
        Intrinsics.checkNotNullParameter(purchasablePackage, "arg");
        // A fresh listener replaces the one from any earlier bind, so a reused card reports the
        // package it now shows.
        offeringViewHolder.itemView.setOnClickListener(new PackageClickListener(offeringViewHolder, purchasablePackage));
        TextView textView = offeringViewHolder.binding.tvName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
        // The currency code is appended with no separator before the amount.
        StringBuilder builder = new StringBuilder().append(purchasablePackage.getProduct().getPriceCurrencyCode());
        SkuDetails skuDetails = purchasablePackage.getProduct();
        Intrinsics.checkParameterIsNotNull(skuDetails, "$this$priceAmount");
        // the price is stored in micros
        double price = skuDetails.getPriceAmountMicros() / 1E06;
        // Formatting follows the device's default locale, so the decimal separator and grouping
        // vary; 4.99 may come out as 4,99.
        String format = NumberFormat.getInstance().format(price);
        Intrinsics.checkNotNullExpressionValue(format, "NumberFormat.getInstance().format(number)");
        StringBuilder append = builder.append(format);
        // The second line is chosen from the package type's ordinal. Ordinal 2 gets the lifetime
        // string, 3 the annual string and 4 the six-months string. Ordinals 5, 6 and 8 get fixed
        // untranslated texts, and any other ordinal gets the monthly string.
        int ordinal = purchasablePackage.getPackageType().ordinal();
        String str;
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal == 5) {
                        str = "\n3months";
                    } else if (ordinal == 6) {
                        str = "\n2months";
                    } else if (ordinal == 8) {
                        str = "\nweekly";
                    } else {
                        StringBuilder lineBuilder = new StringBuilder().append('\n');
                        View view = offeringViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view, "itemView");
                        str = lineBuilder.append(view.getResources().getString(R.string.monthly)).toString();
                    }
                } else {
                    StringBuilder lineBuilder2 = new StringBuilder().append('\n');
                    View view2 = offeringViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    str = lineBuilder2.append(view2.getResources().getString(R.string.six_months)).toString();
                }
            } else {
                StringBuilder lineBuilder3 = new StringBuilder().append('\n');
                View view3 = offeringViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                str = lineBuilder3.append(view3.getResources().getString(R.string.annual)).toString();
            }
        } else {
            StringBuilder lineBuilder4 = new StringBuilder().append('\n');
            View view4 = offeringViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "itemView");
            str = lineBuilder4.append(view4.getResources().getString(R.string.lifetime)).toString();
        }
        // The card text is the currency code, the amount, a newline and the period. For example, a
        // USD package of 4990000 micros with ordinal 3 reads USD4.99 in a dot-decimal locale,
        // followed by the annual string on the next line.
        textView.setText(append.append(str).toString());
        View view5 = offeringViewHolder.binding.view2;
        int ordinal2 = purchasablePackage.getPackageType().ordinal();
        // Ordinals 2 and 3 each get their own stripe colour, and every other ordinal shares a
        // third colour.
        view5.setBackgroundColor(Color.parseColor(ordinal2 != 2 ? ordinal2 != 3 ? "#4CAF50" : "#0288D1" : "#D32F2F"));
        PackageType packageType = purchasablePackage.getPackageType();
        // This check uses the constants rather than ordinals; only ANNUAL and LIFETIME packages
        // show and play the animation.
        if (packageType != PackageType.ANNUAL && packageType != PackageType.LIFETIME) {
            LottieAnimationView lottieAnimationView = offeringViewHolder.binding.animationView;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.animationView");
            ViewUtils.hide(lottieAnimationView);
            // Cancelling as well as hiding stops an animation left running from this holder's
            // previous package.
            offeringViewHolder.binding.animationView.cancelAnimation();
            return;
        }
        LottieAnimationView lottieAnimationView2 = offeringViewHolder.binding.animationView;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "binding.animationView");
        ViewUtils.show(lottieAnimationView2);
        offeringViewHolder.binding.animationView.playAnimation();
    }

    @Override
    public int getItemCount() {
        return this.offering.getAvailablePackages().size();
    }
}
