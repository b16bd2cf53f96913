/*
 * Base for the login activity that owns its dependency component. generatedComponent creates an
 * ActivityComponentManager lazily on first use and returns its component. The constructor
 * registers LoginContextListener so injection happens once a context exists, and the view model
 * factory is wrapped so view models can be injected.
 */
package app.login.coroutine;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseLoginActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * volatile makes a fully built manager visible to threads that skip the lock in the
     * double-checked test.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseLoginActivity() {
        addOnContextAvailableListener(new LoginContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created lazily, once (double-checked locking).
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can receive injected dependencies; the default
        // factory is kept as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
