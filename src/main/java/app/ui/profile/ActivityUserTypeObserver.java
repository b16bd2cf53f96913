/*
 * Swaps the profile activity's content fragment each time the observed user info changes, choosing
 * the fragment by the user's type.
 */
package app.ui.profile;

import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.model.UserInfoKt;
import com.tortator.ourtalk.model.UserType;
import com.tortator.ourtalk.view.user.UserProfileActivity;

import java.util.Objects;

import app.ui.base.AdsNavigationFragment;
import androidx.lifecycle.Observer;

public final class ActivityUserTypeObserver<T> implements Observer {
    public final UserProfileActivity activity;

    @Override
    public void onChanged(Object value) {

        UserInfo userInfo = (UserInfo) value;
        // A null emission leaves the current fragment in place.
        if (userInfo != null) {
            Objects.requireNonNull(activity);
            AdsNavigationFragment fragment;
            // FELLOW users get userProfileFragment; every other type, including a null type, gets
            // profileFragment.
            if (UserInfoKt.getUserType(userInfo) == UserType.FELLOW) {
                fragment = activity.userProfileFragment.getValue();
            } else {
                fragment = activity.profileFragment.getValue();
            }
            UserProfileActivity.replaceFragment(activity, fragment);
        }
    }

    public ActivityUserTypeObserver(UserProfileActivity activity) {
        this.activity = activity;
    }
}
