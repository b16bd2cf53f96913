/*
 * Triggers dependency injection for the fellow-info editing screen once its context is available;
 * the activity's injectOnce guard keeps repeated callbacks from injecting again.
 */
package app.profile.info;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class EditFellowContextListener implements OnContextAvailableListener {
    public final HiltEditFellowInfoActivity owner;

    public EditFellowContextListener(HiltEditFellowInfoActivity hiltEditFellowInfoActivity) {
        this.owner = hiltEditFellowInfoActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectOnce();
    }
}
