/*
 * Handles a tap on the interstitial's close button. It may first tell the ad's web content about
 * the tap. Then it either shows the incentive warning dialog for a non-video ad closed too early
 * or dismisses the activity.
 */
package app.interstitial;

import android.view.View;

import app.ad.overlay.IncentiveDialog;
import app.ad.overlay.ShowIncentiveDialogTask;
import app.ad.core.overlay.settings.AdSettingKeys;

public class CloseButtonClickListener implements View.OnClickListener {
    public final InterstitialActivity activity;

    public CloseButtonClickListener(InterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The JavaScript notification goes out only when the ad asks for it and a web view
        // controller exists, and it runs before the close decision either way.
        if (activity.currentAd.shouldNotifyCloseButtonTap()) {
            WebViewController controller = activity.adView.getAdViewController().webViewController;
            if (controller != null) {
                controller.loadUrl("javascript:al_onCloseButtonTapped();", null);
            }
        }
        // A non-video ad counts as closed early while watched seconds are below the required watch
        // time.
        final boolean isNonVideoClosedEarly = !activity.isVideoAd() && activity.getWatchedSeconds() < activity.currentAd.getRequiredWatchTime();
        // The warning needs all three: an early close, the setting enabled and a dialog instance;
        // otherwise the tap dismisses at once. Example: 3 watched seconds against a required 5
        // shows the dialog.
        final boolean showCloseWarning = isNonVideoClosedEarly && activity.sdk.getSetting(AdSettingKeys.SHOW_NON_VIDEO_CLOSE_WARNING).booleanValue() && (activity.incentiveDialog != null);
        if (showCloseWarning) {
            activity.logger.log("InterActivity", "Prompting incentivized non-video ad close warning");
            final IncentiveDialog dialog = activity.incentiveDialog;
            // The dialog is shown by posting a task to its activity's UI thread rather than by
            // calling show directly.
            dialog.activity.runOnUiThread(new ShowIncentiveDialogTask(dialog));
        } else {
            activity.dismiss();
        }
    }
}
