/*
 * Injection entry point that fills the dependencies of the profile fragment.
 */
package app.profile;

import com.tortator.ourtalk.view.profile.ProfileMeFragment;

public interface ProfileFragmentInjector {
    void injectProfile(ProfileMeFragment profileMeFragment);
}
