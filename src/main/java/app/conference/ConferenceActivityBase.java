/*
 * Supplies the Hilt activity component and one-time field injection for ConferenceActivity. The
 * constructor registers a context listener that calls inject. inject gets the component from
 * generatedComponent, which creates its manager lazily on first use, and injects the activity
 * once.
 */
package app.conference;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.fragment.app.FragmentActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


public abstract class ConferenceActivityBase extends FragmentActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ConferenceActivityBase() {
        addOnContextAvailableListener(new ConferenceContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the first check, made without the lock,
        // see a fully built manager, and the second check inside the lock stops two threads from
        // each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }


    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated context callback does nothing. The
            // cast requires this object to be a ConferenceActivity.
            injected = true;
            ((ConferenceInjector) generatedComponent()).injectConference((ConferenceActivity) this);
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through DefaultViewModelFactories.getActivityFactory, and its result
        // becomes the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
