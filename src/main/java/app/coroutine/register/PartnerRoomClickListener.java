package app.coroutine.register;

import android.view.View;

import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity;

/**
 * The chat room is fixed at construction. Every click opens that same chat through the activity's
 * navigator.
 */
public final class PartnerRoomClickListener implements View.OnClickListener {
    public final RegisterPartnerActivity activity;
    public final String roomId;

    public PartnerRoomClickListener(RegisterPartnerActivity activity, String roomId) {
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.getNavigator().openRegisterPartnerChat(this.roomId);
    }
}
