/*
 * Base bottom sheet that wires Hilt dependency injection into the fragment. On attach, injectOnce
 * wraps the host context in a Hilt context wrapper and, the first time only, gets the component
 * from generatedComponent and injects the sheet, casting it to ReportBottomSheet. getContext and
 * the layout inflater both go through wrapped contexts, and view models get Hilt's default
 * factory.
 */
package app.ui.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


public abstract class HiltBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object lock = new Object();
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built manager. The second check inside the lock stops two threads from each creating
        // one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public Context getContext() {
        // Null until injectOnce runs on attach.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectOnce() {
        // A non-null wrapper means this already ran, so later attach calls do nothing.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);

            if (!injected) {
                injected = true;
                ReportSheetInjector injector = (ReportSheetInjector) generatedComponent();
                injector.inject((ReportBottomSheet) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the activity the existing wrapper already points at;
        // otherwise checkState throws.
        boolean contextWrapperNullOrSameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(contextWrapperNullOrSameActivity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }
}
