/*
 * Forwards the partner room activity's context-available callback to its inject method and ignores
 * the supplied context. Injection therefore happens when the activity first gets a context.
 */
package app.findpartner;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class PartnerRoomContextListener implements OnContextAvailableListener {

    public final PartnerRoomActivityBase activity;

    public PartnerRoomContextListener(PartnerRoomActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
