package app.ui.profile;

import com.tortator.ourtalk.view.user.UserProfileActivity;

/**
 * Called at most once per UserProfileActivity, from ProfileActivityBase.injectOnce.
 */
public interface UserProfileActivityInjector {
    void inject(UserProfileActivity userProfileActivity);
}
