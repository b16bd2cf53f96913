/*
 * Triggers ConferenceActivityBase's one-time injection when the activity's context becomes
 * available; the base class registers this listener in its constructor.
 */
package app.conference;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ConferenceContextListener implements OnContextAvailableListener {

    public final ConferenceActivityBase activity;

    public ConferenceContextListener(ConferenceActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
