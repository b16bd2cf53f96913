/*
 * Gives a fragment a lazily created Hilt component, a context wrapper bound to it, and one-time
 * injection on first attach. Both onAttach overloads build the wrapper and inject only when no
 * wrapper exists yet. The Activity overload also rejects a reattach to a different activity.
 * Injection casts this to AdsNavigationFragment.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {

  public boolean injected = false;
  public volatile FragmentComponentManager componentManager =
      null;
  public final Object componentLock = new Object();
  public ContextWrapper contextWrapper;

  @Override public final Object generatedComponent() {
    // Double-checked creation under componentLock; the volatile field lets the unlocked read see a
    // fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * This is safe to call multiple times. Subsequent calls are no-ops.
   */
  public void injectFragment() {
    if (!injected) {
      // Set before inject runs, so a reentrant call from inside injection does not inject again.
      injected = true;
      AdsNavigationFragment fragment = (AdsNavigationFragment) this;
      ((FragmentInjector) generatedComponent()).inject(fragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity than the one the wrapper was built for fails
    // checkState.
    boolean valid = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(
        valid,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    if (contextWrapper == null) {
      // Uses super.getContext because this class's getContext returns the wrapper, which is still
      // null at this point.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the default inflater's context, so views inflated by this fragment resolve
    // through its component.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public Context getContext() {
    // Null until the first onAttach, so callers get null rather than the host's context before
    // attach.
    return contextWrapper;
  }

  public InjectableFragment() {
    super();
  }
  public InjectableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so this fragment's Hilt ViewModels receive their injected
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
