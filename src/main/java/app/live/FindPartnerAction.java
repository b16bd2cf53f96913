/*
 * Starts FindPartnerActivity, with no extras, from the fragment navigator's context when
 * onFinished is called.
 */
package app.live;

import android.content.Intent;

import app.ads.DismissListener;
import app.ui.IntentNavigator;
import com.tortator.ourtalk.view.find_partner.FindPartnerActivity;
import com.tortator.ourtalk.view.live.LiveFragment;

public final class FindPartnerAction implements DismissListener {
    public final LiveFragment fragment;

    public FindPartnerAction(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        // The navigator is fetched when the action runs, not when it is built, so the fragment's
        // current navigator is used.
        IntentNavigator navigator = fragment.getNavigator();
        Intent intent = new Intent(navigator.context, FindPartnerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when the navigator's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        navigator.context.startActivity(intent);
    }
}
