/*
 * The constructor registers a context-available listener, so once the activity has a context,
 * injectOnce injects it through FindPartnerInjector. The injected flag limits this to one
 * injection.
 */
package app.findpartner;

import app.ui.base.NetworkActivity;

import com.tortator.ourtalk.view.find_partner.FindPartnerActivity;

public abstract class FindPartnerActivityBase extends NetworkActivity {

    public boolean injected = false;

    public FindPartnerActivityBase() {
        addOnContextAvailableListener(new FindPartnerContextListener(this));
    }

    @Override
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((FindPartnerInjector) generatedComponent()).inject((FindPartnerActivity) this);
        }
    }
}
