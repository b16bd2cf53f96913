/*
 * Implemented by the generated component to inject a HomeActivity's dependencies.
 */
package app.home.coroutine;

import com.tortator.ourtalk.view.main.HomeActivity;

public interface HomeActivityInjector {
    void injectHomeActivity(HomeActivity activity);
}
