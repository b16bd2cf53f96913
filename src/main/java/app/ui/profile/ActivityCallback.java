package app.ui.profile;

import com.tortator.ourtalk.view.user.UserProfileActivity;

/**
 * Single-method callback that receives a UserProfileActivity.
 */
public interface ActivityCallback {
    void onActivityReady(UserProfileActivity userProfileActivity);
}
