/*
 * Injection entry point that IntroInjectListener casts the Hilt component to.
 */
package app.intro;

import com.tortator.ourtalk.view.intro.IntroActivity;

public interface IntroInjector {
    void inject(IntroActivity introActivity);
}
