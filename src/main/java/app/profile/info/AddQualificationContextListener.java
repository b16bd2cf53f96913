/*
 * Runs dependency injection for the add-qualification screen as soon as its context is available,
 * delegating to the activity's injectOnce so repeated callbacks inject only once.
 */
package app.profile.info;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class AddQualificationContextListener implements OnContextAvailableListener {
    public final HiltAddQualificationActivity owner;

    public AddQualificationContextListener(HiltAddQualificationActivity hiltAddQualificationActivity) {
        this.owner = hiltAddQualificationActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectOnce();
    }
}
