/*
 * Hands the activity's default ViewModelProvider factory to ViewModelLazy as a no-argument
 * function, so the fellow request view model is built with it on first access.
 */
package com.tortator.ourtalk.view.request;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
