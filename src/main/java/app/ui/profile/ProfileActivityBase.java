package app.ui.profile;

import com.tortator.ourtalk.view.user.UserProfileActivity;

import app.ui.base.NetworkActivity;

public abstract class ProfileActivityBase  extends NetworkActivity {
    public boolean injected19 = false;

    public ProfileActivityBase() {
        // Registered in the constructor so injectOnce runs when the context becomes available.
        addOnContextAvailableListener(new ProfileActivityContextListener(this));
    }

    @Override
    public void injectOnce() {
        // The flag is set first, so further context callbacks do nothing.
        if (!injected19) {
            injected19 = true;
            ((ActivityCallback) generatedComponent()).onActivityReady((UserProfileActivity) this);
        }
    }
}
