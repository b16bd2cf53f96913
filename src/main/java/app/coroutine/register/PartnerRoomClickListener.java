package app.coroutine.register;

import android.view.View;

import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity;

/**
 * The destination is fixed at construction. Every click navigates to that same destination through
 * the activity's navigator.
 */
public final class PartnerRoomClickListener implements View.OnClickListener {
    public final RegisterPartnerActivity activity;
    public final String destination;

    public PartnerRoomClickListener(RegisterPartnerActivity activity, String destination) {
        this.activity = activity;
        this.destination = destination;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.getNavigator().openRegisterPartnerChat(this.destination);
    }
}
