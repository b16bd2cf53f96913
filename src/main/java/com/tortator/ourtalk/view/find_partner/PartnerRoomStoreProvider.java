package com.tortator.ourtalk.view.find_partner;

import androidx.activity.ComponentActivity;

import d0.q.b.a;
import d0.q.c.j;
import d0.q.c.k;

import x.r.g0_2;

/**
 * Returns the activity's view model store. The view model therefore lives as long as that store,
 * which survives configuration changes.
 */
public final class PartnerRoomStoreProvider extends k implements a {
    public final ComponentActivity activity;

    public PartnerRoomStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        g0_2 viewModelStore = activity.getViewModelStore();
        j.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
