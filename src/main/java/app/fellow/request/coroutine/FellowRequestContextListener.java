/*
 * Calls FellowRequestBase's one-time injection once the activity's context becomes available;
 * FellowRequestBase registers this listener in its constructor.
 */
package app.fellow.request.coroutine;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class FellowRequestContextListener implements OnContextAvailableListener {

    public final FellowRequestBase activity;

    public FellowRequestContextListener(FellowRequestBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectOnce();
    }
}
