/*
 * Injects a login activity when its context becomes available, using the activity's component and
 * the injected flag stored on the activity.
 */
package app.login.coroutine;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tortator.ourtalk.view.login.LoginActivity;

public class LoginContextListener implements OnContextAvailableListener {
    public final BaseLoginActivity activity;

    public LoginContextListener(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Injects the activity only once, the first time a context becomes available.
        if (!activity.injected) {
            // The flag is set before injecting, so a repeat callback during injection does not
            // inject twice.
            activity.injected = true;
            ((LoginActivityInjector) activity.generatedComponent()).injectLoginActivity((LoginActivity) activity);
        }
    }
}
