/*
 * Injects the home activity's dependencies once. The constructor registers a listener that calls
 * injectOnce when a context becomes available, and the injected flag blocks any repeat.
 */
package app.home.coroutine;

import app.ui.base.NetworkActivity;

import com.tortator.ourtalk.view.main.HomeActivity;

public abstract class BaseHomeActivity extends NetworkActivity {
    public boolean injected = false;

    public BaseHomeActivity() {
        addOnContextAvailableListener(new HomeContextListener(this));
    }

    @Override
    public void injectOnce() {
        if(!injected) {
            injected = true;
            ((HomeActivityInjector) generatedComponent()).injectHomeActivity((HomeActivity) this);
        }
    }
}
