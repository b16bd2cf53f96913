/*
 * Base intro screen that builds a Hilt activity component on first use and injects the subclass
 * when its context becomes available. The constructor registers an IntroInjectListener, which
 * checks and sets the injected flag and then asks generatedComponent() for the component.
 */
package app.intro;

import androidx.lifecycle.ViewModelProvider;

import com.github.appintro.AppIntro;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltIntroActivity extends AppIntro implements GeneratedComponentManager {
    public volatile ActivityComponentManager mComponentManager;
    public final Object mComponentLock = new Object();
    public boolean injected = false;

    public HiltIntroActivity() {
        addOnContextAvailableListener(new IntroInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under the lock stops two threads from each building a manager.
        if (mComponentManager == null) {
            synchronized (mComponentLock) {
                if (mComponentManager == null) {
                    mComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return mComponentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is handed to DefaultViewModelFactories, and its result is used in place of
        // the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
