/*
 * Returns the activity's ViewModelStore when invoked; EditFellowInfoActivity hands it to
 * ViewModelLazy, so the view model is kept in and reused from that store.
 */
package com.tortator.ourtalk.view.profile.info;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class ViewModelStoreGetter extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public ViewModelStoreGetter(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      return viewModelStore;
   }
}
