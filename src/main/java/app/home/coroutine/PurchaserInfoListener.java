/*
 * Receives purchase info both on request and on updates. It works out whether the Premium
 * entitlement is active and stores that flag in the view model's isLoading value and in the shared
 * SessionState instance.
 */
package app.home.coroutine;

import com.tortator.ourtalk.view.main.HomeViewModel;

import app.session.SessionState;

import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener;

public final class PurchaserInfoListener implements ReceivePurchaserInfoListener, UpdatedPurchaserInfoListener {
    public final HomeViewModel viewModel;

    public PurchaserInfoListener(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void onReceived(PurchaserInfo purchaserInfo) {
        EntitlementInfos entitlements = purchaserInfo.getEntitlements();
        // Premium only if the "Premium" entry exists and is active; a missing entry
        // counts as not premium.
        EntitlementInfo info = entitlements.getAll().get("Premium");
        boolean premium;
        if (info != null && info.isActive()) {
            premium = true;
        } else {
            premium = false;
        }
        // The view model and the session get the same flag, so each later update overwrites both
        // together.
        this.viewModel.isLoading.setValue(Boolean.valueOf(premium));
        SessionState.instance.enabled = premium;
    }

    /**
     * Errors are ignored, which leaves the last stored flag in place.
     */
    @Override
    public void onError(PurchasesError purchasesError) {
    }
}
