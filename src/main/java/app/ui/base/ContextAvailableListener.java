/*
 * Forwards the activity's context-available event to its one-time injection, so injection happens
 * as soon as a context exists.
 */
package app.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ContextAvailableListener implements OnContextAvailableListener {

  public final InjectableActivity activity;

  public ContextAvailableListener(InjectableActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    activity.injectOnce();
  }
};
