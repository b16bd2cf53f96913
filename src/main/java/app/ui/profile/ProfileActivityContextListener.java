package app.ui.profile;

import android.content.Context;

/**
 * Passed to addOnContextAvailableListener; forwards the callback to the owner's injectOnce and
 * ignores the context.
 */
public class ProfileActivityContextListener implements x.a.d.b {
    public final ProfileActivityBase owner;

    public ProfileActivityContextListener(ProfileActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void a(Context context) {
        owner.injectOnce();
    }
}
