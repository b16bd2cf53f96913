/*
 * Zero-argument function object that PartnerRoomActivity passes to ViewModelLazy as its factory
 * producer. Each invoke returns the activity's default ViewModel factory.
 */
package com.tortator.ourtalk.view.find_partner;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class PartnerRoomFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PartnerRoomFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
