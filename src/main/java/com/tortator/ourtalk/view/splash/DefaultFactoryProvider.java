/*
 * Supplies an activity's default ViewModel factory on demand as a Kotlin zero-argument function,
 * so that ViewModelLazy in SplashActivity fetches the factory only when the view model is first
 * needed.
 */
package com.tortator.ourtalk.view.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public ViewModelProvider.Factory invoke() {return activity.getDefaultViewModelProviderFactory();}

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
