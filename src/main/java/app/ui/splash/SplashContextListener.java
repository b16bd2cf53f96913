/*
 * Injects the splash activity when its context becomes available, doing the once-only check itself
 * on the activity's public injected flag instead of calling a method on the activity.
 */
package app.ui.splash;

import android.content.Context;

import com.tortator.ourtalk.view.splash.SplashActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class SplashContextListener implements OnContextAvailableListener {
    public final SplashActivityBase activity;

    public SplashContextListener(SplashActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated callback returns early; the cast
        // requires the activity to be a SplashActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((SplashInjector) activity.generatedComponent()).inject((SplashActivity) activity);
        }
    }
}
