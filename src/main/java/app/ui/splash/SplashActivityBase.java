/*
 * Splash activity base. It creates its Hilt ActivityComponentManager lazily on first use and
 * injects the activity once through a context-available listener. It also routes default ViewModel
 * creation through Hilt's activity factory. SplashContextListener reads and sets the public
 * injected flag itself, then calls generatedComponent(), which builds the manager on demand.
 */
package app.ui.splash;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


public abstract class SplashActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    
    /**
     * Volatile so the unlocked read in generatedComponent() sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Used only to serialize creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Owned by SplashContextListener, which checks and sets it around the single injection.
     */
    public boolean injected = false;

    public SplashActivityBase() {
        addOnContextAvailableListener(new SplashContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips locking once the manager exists, and the check inside the lock
        // stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Every caller gets its component from the one manager instance created above.
        return componentManager.generatedComponent();
    }

    @Override
    public  ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the inherited factory, which remains the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
