/*
 * Click handler that opens the partner registration chat for the partner id captured at
 * construction; the id is passed through unchanged.
 */
package app.home.coroutine;

import android.view.View;

import com.tortator.ourtalk.view.main.HomeActivity;

public final class PartnerRoomClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final String partnerId;

    public PartnerRoomClickListener(HomeActivity activity, String partnerId) {
        this.activity = activity;
        this.partnerId = partnerId;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getNavigator().openRegisterPartnerChat(partnerId);
    }
}
