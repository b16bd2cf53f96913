/*
 * Passes the context-available callback on to ProfileActivityBase.injectOnce(); the Context is
 * ignored, and the owner's flag keeps injection to one run.
 */
package app.ui.profile;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public class ProfileActivityContextListener implements OnContextAvailableListener {
    public final ProfileActivityBase owner;

    public ProfileActivityContextListener(ProfileActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.injectOnce();
    }
}
