/*
 * Handles the skip button. An incentivized ad that is not fully watched, with the warning setting
 * on and a dialog available, pauses video and reward reporting and asks the user to confirm;
 * otherwise the video is skipped.
 */
package app.interstitial;

import android.view.View;

import com.applovin.sdk.AppLovinAdType;

import app.ad.core.overlay.settings.AdSettingKeys;

/**
 * 点击跳过按钮事件处理
 */
public class SkipButtonClickListener implements View.OnClickListener {
    public final InterstitialActivity activity;

    public SkipButtonClickListener(InterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final boolean showIncentWarning = AppLovinAdType.INCENTIVIZED.equals(activity.currentAd.getType()) &&
                !activity.isFullyWatched() &&
                activity.sdk.getSetting(AdSettingKeys.SHOW_INCENTIVIZED_CLOSE_WARNING).booleanValue() &&
                (activity.incentiveDialog != null);

        if (showIncentWarning) {
            // Playback and reward reporting are paused before the dialog appears, so both stay
            // stopped while it is open.
            activity.pauseVideo();

            activity.pauseReportRewardTask();

            activity.logger.log("InterActivity", "Prompting incentivized ad close warning");
            activity.incentiveDialog.show();
        } else {
            activity.skipVideo();
        }
    }
}
