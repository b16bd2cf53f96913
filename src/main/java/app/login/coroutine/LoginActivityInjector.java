/*
 * Implemented by the generated component to inject a LoginActivity's dependencies.
 */
package app.login.coroutine;

import com.tortator.ourtalk.view.login.LoginActivity;

public interface LoginActivityInjector {

    void injectLoginActivity(LoginActivity activity);
}
