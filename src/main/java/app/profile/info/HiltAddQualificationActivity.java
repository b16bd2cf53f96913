/*
 * Base for the add-qualification activity: its constructor registers a context listener that calls
 * injectOnce, whose flag lets the component inject the activity at most once. The cast in
 * injectOnce requires the concrete subclass to be AddQualificationActivity.
 */
package app.profile.info;

import app.ui.base.NetworkActivity;

import com.tortator.ourtalk.view.profile.info.AddQualificationActivity;

public abstract class HiltAddQualificationActivity extends NetworkActivity {
    public boolean injected = false;

    public HiltAddQualificationActivity() {
        addOnContextAvailableListener(new AddQualificationContextListener(this));
    }

    @Override
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((AddQualificationInjector) generatedComponent()).injectAddQualification((AddQualificationActivity) this);
        }
    }
}
