/*
 * Supplies an activity's ViewModelStore as a Kotlin zero-argument function, read at call time, for
 * ViewModelLazy in SplashActivity.
 */
package com.tortator.ourtalk.view.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        // Throws a NullPointerException naming viewModelStore if the activity returns null,
        // instead of handing null to the lazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

}
