package com.tortator.ourtalk.view.profile.info;

import androidx.activity.ComponentActivity;

import d0.q.b.a;
import d0.q.c.k;

import x.r.g0_2;

/**
 * Returns the activity's ViewModelStore at invoke time, so the store is not read during
 * construction.
 */
public final class ViewModelStoreGetter extends k implements a {
   public final ComponentActivity activity;

   public ViewModelStoreGetter(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      g0_2 viewModelStore = this.activity.getViewModelStore();
      return viewModelStore;
   }
}
