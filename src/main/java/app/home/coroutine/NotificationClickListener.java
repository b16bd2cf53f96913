package app.home.coroutine;

import android.view.View;

import com.tortator.ourtalk.model.response.NotificationResponse;
import com.tortator.ourtalk.view.main.HomeActivity;

import app.ui.base.NetworkActivity;

/**
 * Opens the screen named by a notification action string. The action must not be null, because
 * hashCode is called on it.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final String action;
    public final HomeActivity activity;

    public NotificationClickListener(String str, HomeActivity activity, NotificationResponse notificationResponse) {
        this.action = str;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NetworkActivity activity = this.activity;
        String str = this.action;
        // Dispatches the notification action to the matching screen.
        int hashCode = str.hashCode();
        // The hash is compared first, and equals then rules out collisions. Unknown actions do
        // nothing.
        if (hashCode != -1745884495) {
            if (hashCode == 1323335488 && str.equals("app.action_open_coming_room")) {
                activity.getNavigator().openAllComingRooms();
            }
        } else if (str.equals("app.action_notify_found_partner")) {
            activity.getNavigator().openRegisterPartner();
        }
    }
}
