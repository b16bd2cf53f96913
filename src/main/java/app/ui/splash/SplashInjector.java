/*
 * The type SplashContextListener casts the splash activity's generatedComponent() result to before
 * injecting.
 */
package app.ui.splash;

import com.tortator.ourtalk.view.splash.SplashActivity;

public interface SplashInjector {
    void inject(SplashActivity activity);
}
