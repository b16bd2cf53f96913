/*
 * Bridges the activity's context-available event to BaseHomeActivity.injectOnce, so dependencies
 * are injected as soon as a context exists.
 */
package app.home.coroutine;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class HomeContextListener implements OnContextAvailableListener {
    public final BaseHomeActivity baseActivity;

    public HomeContextListener(BaseHomeActivity activity) {
        baseActivity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        baseActivity.injectOnce();
    }
}
