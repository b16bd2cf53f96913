/*
 * Observer that opens the user profile screen for each user it receives, unless the activity is
 * already destroyed or allowClick refuses the action.
 */
package app.home.allroom;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomActivity;
import com.tortator.ourtalk.view.user.UserProfileActivity;

public final class UserProfileObserver<T> implements Observer<UserSimple> {
    public final AllComingRoomActivity activity;

    public UserProfileObserver(final AllComingRoomActivity activity) { this.activity = activity; }
    @Override
    public void onChanged(@NonNull final UserSimple userSimple) {
        // Checked first so no screen is started from a destroyed activity.
        if (!activity.isDestroyed()) {
            if (activity.allowClick()) {
                Intent intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtra("obj", userSimple);
                activity.startActivity(intent);
            }
        }
    }
}
