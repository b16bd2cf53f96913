/*
 * Injection entry point for ProfileMeFellowFragment; HiltProfileFellowFragment casts its generated
 * component to this type.
 */
package app.profile;

import com.tortator.ourtalk.view.profile.ProfileMeFellowFragment;

public interface FellowFragmentInjector
{

    void inject(ProfileMeFellowFragment fragment);
}
