/*
 * Injection entry point that fills the add-qualification activity's dependencies.
 */
package app.profile.info;

import com.tortator.ourtalk.view.profile.info.AddQualificationActivity;

public interface AddQualificationInjector {
    void injectAddQualification(AddQualificationActivity addQualificationActivity);
}
