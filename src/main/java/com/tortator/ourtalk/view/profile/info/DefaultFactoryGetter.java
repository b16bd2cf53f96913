package com.tortator.ourtalk.view.profile.info;

import androidx.activity.ComponentActivity;

import d0.q.b.a;
import d0.q.c.k;

/**
 * Returns the activity's default ViewModel factory at invoke time, not at construction.
 */
public final class DefaultFactoryGetter extends k implements a {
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
