/*
 * Zero-argument function object that gives ViewModelLazy the activity's ViewModelStore, so
 * PartnerRoomViewModel lives in that store and survives configuration changes. invoke throws if
 * the store is null.
 */
package com.tortator.ourtalk.view.find_partner;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



public final class PartnerRoomStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PartnerRoomStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
