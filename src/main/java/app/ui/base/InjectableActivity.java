/*
 * Gives an activity a lazily created Hilt activity component and injects it once, when its context
 * first becomes available. Injection casts this to NetworkActivity, so only NetworkActivity
 * subclasses can use it.
 */
package app.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

  public boolean injected = false;
  public volatile ActivityComponentManager componentManager = null;
  public final Object componentLock = new Object();

  @Override public final Object generatedComponent() {
    // Double-checked creation under componentLock; the volatile field lets the unlocked read see a
    // fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  {
    // Registered in an instance initializer, so the listener exists before any context is
    // available.
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  /**
   * This is safe to call multiple times. Subsequent calls are no-ops.
   */
  public void injectOnce() {
    if (!injected) {
      injected = true;
      NetworkActivity activity = (NetworkActivity) this;
      ((ActivityInjector) generatedComponent()).inject(activity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt ViewModels receive their injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
