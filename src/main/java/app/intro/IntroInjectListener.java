/*
 * Runs Hilt injection for a HiltIntroActivity as soon as its context exists, casting the component
 * to IntroInjector and the host to IntroActivity.
 */
package app.intro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tortator.ourtalk.view.intro.IntroActivity;

public class IntroInjectListener implements OnContextAvailableListener {
    public final HiltIntroActivity host;

    public IntroInjectListener(HiltIntroActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag stops a second context callback from injecting the activity again.
        if (!host.injected) {
            host.injected = true;
            ((IntroInjector) host.generatedComponent()).inject((IntroActivity) host);
        }
    }
}
