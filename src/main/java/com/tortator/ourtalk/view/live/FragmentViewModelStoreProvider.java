/*
 * Resolves a ViewModelStore lazily: each invoke calls the given producer, casts its result to
 * ViewModelStoreOwner and returns that owner's store.
 */
package com.tortator.ourtalk.view.live;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public FragmentViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The producer must return a ViewModelStoreOwner, or this cast throws.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
