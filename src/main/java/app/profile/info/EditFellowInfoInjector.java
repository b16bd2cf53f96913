/*
 * Injection entry point filling the fellow-info editing activity's dependencies.
 */
package app.profile.info;

import com.tortator.ourtalk.view.profile.info.EditFellowInfoActivity;

public interface EditFellowInfoInjector {
    void injectEditFellow(EditFellowInfoActivity editFellowInfoActivity);
}
