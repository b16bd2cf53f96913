/*
 * Returns the activity's ViewModelStore as a no-argument Kotlin function. The chat screen's
 * ViewModelLazy uses it, so its view model lives in that activity's store and is reused from
 * there.
 */
package com.tortator.ourtalk.view.register_partner.chat;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // Fails fast if the store is null.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
