/*
 * Closes the partner room with a toast once the observed flag reports the partner is out. A true
 * value does nothing, and unboxing a null value throws.
 */
package app.findpartner;

import androidx.lifecycle.Observer;

import app.ui.toast.ToastHelper;

import com.tortator.ourtalk.view.find_partner.PartnerRoomActivity;

public final class PartnerOutObserver<T> implements Observer<Boolean> {

    public final PartnerRoomActivity activity;

    public PartnerOutObserver(PartnerRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean isPartnerInRoom) {
        if (!isPartnerInRoom) {
            ToastHelper.makeText(activity, "Your partner is out the room").show();
            activity.finish();
        }
    }
}
