/*
 * Gives the activity's default ViewModel factory when invoked; EditFellowInfoActivity passes it to
 * ViewModelLazy as the factory that builds EditFellowInfoViewModel.
 */
package com.tortator.ourtalk.view.profile.info;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class DefaultFactoryGetter extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public DefaultFactoryGetter(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }
}
