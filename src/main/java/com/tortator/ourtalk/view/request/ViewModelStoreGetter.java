package com.tortator.ourtalk.view.request;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import d0.q.c.j;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives ViewModelLazy the activity's store. It is read on first access, so the activity must
 * already be attached.
 */
public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        j.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreGetter(ComponentActivity _activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = _activity;
    }
}
