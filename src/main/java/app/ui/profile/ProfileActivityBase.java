/*
 * Injects the user-profile activity at most once, from a listener the constructor registers that
 * calls injectOnce() when the context becomes available.
 */
package app.ui.profile;

import com.tortator.ourtalk.view.user.UserProfileActivity;

import app.ui.base.NetworkActivity;

public abstract class ProfileActivityBase  extends NetworkActivity {
    public boolean profileInjected = false;

    public ProfileActivityBase() {
        addOnContextAvailableListener(new ProfileActivityContextListener(this));
    }

    @Override
    public void injectOnce() {
        // The flag is set before injecting so repeats return early; the cast requires this to be a
        // UserProfileActivity.
        if (!profileInjected) {
            profileInjected = true;
            ((UserProfileActivityInjector) generatedComponent()).inject((UserProfileActivity) this);
        }
    }
}
