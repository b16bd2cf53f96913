/*
 * Observer that ignores the value it receives and, on each change, subscribes a new
 * IntroNavigationObserver to the activity's step, tied to the activity's lifecycle.
 */
package app.intro;

import androidx.lifecycle.Observer;

import com.tortator.ourtalk.view.intro.IntroActivity;

public final class IntroStateObserver<T> implements Observer {
    public final IntroActivity activity;

    public IntroStateObserver(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        activity.getViewModel().step.observe(activity, new IntroNavigationObserver<>(this));
    }
}
