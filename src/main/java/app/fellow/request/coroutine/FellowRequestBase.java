package app.fellow.request.coroutine;

import app.ui.base.NetworkActivity;

import com.tortator.ourtalk.view.request.FellowRequestActivity;

/**
 * Registers its injection hook at construction so it runs when the context first becomes
 * available.
 */
public abstract class FellowRequestBase extends NetworkActivity {

    public boolean injected = false;

    public FellowRequestBase() {
        addOnContextAvailableListener(new FellowRequestContextListener(this));
    }

    @Override
    public void injectOnce() {
        // The flag keeps inject to a single call even if the context becomes available again.
        if (!injected) {
            injected = true;
            ((FellowRequestInjector) generatedComponent()).inject((FellowRequestActivity) this);
        }
    }
}
