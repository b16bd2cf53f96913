package app.home.coroutine;

import android.view.View;

import com.tortator.ourtalk.view.main.HomeActivity;

/**
 * Opens the screen named by a notification action string. The action must not be null, because
 * it is switched on.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final String action;
    public final HomeActivity activity;

    public NotificationClickListener(String action, HomeActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Dispatches the notification action to the matching screen. Unknown actions do nothing.
        switch (action) {
            case "app.action_open_coming_room":
                activity.getNavigator().openAllComingRooms();
                break;
            case "app.action_notify_found_partner":
                activity.getNavigator().openRegisterPartner();
                break;
        }
    }
}
