/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked, as the factory producer
 * for LoginActivity's ViewModelLazy, so the factory is read only at first access.
 */
package com.tortator.ourtalk.view.login;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
