/*
 * Each true loading value schedules a NavigateToRoomRunnable on the main looper three seconds
 * later. A false value does nothing, and repeated true values queue one run each.
 */
package app.findpartner;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.tortator.ourtalk.view.find_partner.FindPartnerActivity;

public final class PartnerSearchObserver<T> implements Observer<Boolean> {

    public final FindPartnerActivity activity;

    public PartnerSearchObserver(FindPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean loading) {
        // Nothing cancels a posted run, so the runnable checks isFinishing itself.
        if (loading) {
            new Handler(activity.getMainLooper()).postDelayed(
                new NavigateToRoomRunnable(activity),
                3000L
            );
        }
    }
}
