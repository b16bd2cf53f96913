/*
 * Forwards the activity's context-available callback to injectOnce. The context argument is
 * ignored, so the callback only serves as the trigger for injection.
 */
package app.findpartner;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class FindPartnerContextListener implements OnContextAvailableListener {

    public final FindPartnerActivityBase activity;

    public FindPartnerContextListener(FindPartnerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectOnce();
    }
}
