/*
 * Base for the fellow-info editing activity: its constructor registers a context listener that
 * calls injectOnce, whose flag lets the component inject the activity at most once, cast to
 * EditFellowInfoActivity.
 */
package app.profile.info;

import app.ui.base.NetworkActivity;

import com.tortator.ourtalk.view.profile.info.EditFellowInfoActivity;

public abstract class HiltEditFellowInfoActivity extends NetworkActivity {
    public boolean injected = false;

    public HiltEditFellowInfoActivity() {
        addOnContextAvailableListener(new EditFellowContextListener(this));
    }

    @Override
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((EditFellowInfoInjector) generatedComponent()).injectEditFellow((EditFellowInfoActivity) this);
        }
    }
}
