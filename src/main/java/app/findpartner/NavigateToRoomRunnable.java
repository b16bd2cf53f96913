/*
 * Runs after the search delay. It hides the searching animation and, if a partner is known, either
 * opens the partner room or updates the room by id, then finishes the finder screen. It reads the
 * fields that FindPartnerObserver stored on the activity.
 */
package app.findpartner;

import android.content.Intent;

import app.ui.IntentNavigator;
import app.ui.util.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.find_partner.FindPartnerActivity;
import com.tortator.ourtalk.view.find_partner.PartnerRoomActivity;

public final class NavigateToRoomRunnable implements Runnable {

    public final FindPartnerActivity activity;

    public NavigateToRoomRunnable(FindPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The animation is hidden before the finishing check, so it disappears even when the
        // activity is finishing.
        LottieAnimationView lottieAnimationView =
            (LottieAnimationView) activity.findViewByIdCached(R.id.lottieSearching);
        ViewUtils.setVisible(lottieAnimationView, false);
        // Each finder update schedules a run; once the screen is left (room opened, or Back
        // confirmed) no later run opens the room again.
        if (activity.isFinishing()) return;
        // With no partner yet, the activity stays open and nothing more happens.
        if (activity.userSimple != null) {
            activity.showInfoDialog(
                "Your partner is " + activity.userSimple.getName()
            );
            if (activity.findPartner != null) {
                IntentNavigator navigator = activity.getNavigator();
                Intent intent = new Intent(navigator.context, PartnerRoomActivity.class);
                // The room screen receives the whole result under "obj" and the global-search flag
                // under "bol".
                intent.putExtra("obj", activity.findPartner);
                intent.putExtra("bol", activity.isGlobalSearch);
                // The activity is started through the navigator's context rather than this
                // activity. NEW_TASK lets a non-activity context start an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                navigator.context.startActivity(intent);
            } else {
                // Without a result object, the room id alone is used to ask the view model to
                // update the room instead of opening it.
                if (activity.roomId != null) {
                    activity.getViewModel().updateRoom(
                        activity.isGlobalSearch,
                        activity.roomId
                    );
                }
            }
            // Finishing makes isFinishing true, so later delayed runs stop at the check above.
            activity.finish();
        }
    }
}
