package com.tortator.ourtalk.view.live;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment itself as the ViewModelStoreOwner, so ViewModels are scoped to this
 * fragment whatever the field name says.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels;
    }
}
