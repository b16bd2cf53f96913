package app.home.coroutine;

import com.tortator.ourtalk.view.main.HomeViewModel;

import app.session.SessionState;

import e.b.a.n0;

public final class PurchaserInfoListener implements e.b.a.u0.e_2 {
    public final HomeViewModel viewModel;

    public PurchaserInfoListener(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void a(e.b.a.b purchaserInfo) {
        e.b.a.d entitlements = purchaserInfo.m;
        // Premium only if the "Premium" entry exists and its i field is true; a missing entry
        // counts as not premium.
        e.b.a.c info = entitlements.i.get("Premium");
        boolean premium;
        if (info != null && info.i) {
            premium = true;
        } else {
            premium = false;
        }
        this.viewModel.isLoading.setValue(Boolean.valueOf(premium));
        // The view model and the session-wide flag always receive the same value.
        SessionState.instance.enabled = premium;
    }

    /**
     * An error leaves both values unchanged.
     */
    @Override
    public void b(n0 purchasesError) {
    }
}
