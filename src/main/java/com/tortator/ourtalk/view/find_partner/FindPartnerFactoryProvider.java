package com.tortator.ourtalk.view.find_partner;

import androidx.activity.ComponentActivity;

import d0.q.b.a;
import d0.q.c.k;

/**
 * Returns the activity's default view model factory each time it is invoked.
 */
public final class FindPartnerFactoryProvider extends k implements a {
    public final ComponentActivity activity;

    public FindPartnerFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
