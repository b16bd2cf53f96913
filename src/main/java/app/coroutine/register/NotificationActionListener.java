/*
 * Click handler for a notification view: a click opens all coming rooms through the activity's
 * navigator, but only when the action string given at construction is exactly
 * "app.action_open_coming_room". Any other action makes the click do nothing.
 */
package app.coroutine.register;

import android.view.View;

import com.tortator.ourtalk.model.response.NotificationResponse;
import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity;

public final class NotificationActionListener implements View.OnClickListener {
    public final String action;
    public final RegisterPartnerActivity activity;

    public NotificationActionListener(String action, RegisterPartnerActivity activity, NotificationResponse notification) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.action.equals("app.action_open_coming_room")) {
            this.activity.getNavigator().openAllComingRooms();
        }
    }
}
