/*
 * Routes a tap on the ad. A video ad with a video file clicks through at the touch point. Any
 * other ad toggles the close button with a fade and, if enabled, the postitial view.
 */
package app.interstitial;

import android.graphics.PointF;
import android.view.View;

import com.applovin.impl.adview.AppLovinTouchToClickListener;

import app.ad.core.overlay.settings.AdSettingKeys;

/**
 * 点击监听
 */
public class TouchToClickListener implements AppLovinTouchToClickListener.OnClickListener {
    public final InterstitialActivity activity;

    public TouchToClickListener(InterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, PointF touchPoint) {

        // Both conditions are needed: a video ad without a file falls through to the toggle
        // branch.
        if (activity.currentAd.isVideoAd() && activity.currentAd.getVideoFile() != null) {
            activity.sdk.logger.log("InterActivity", "Clicking through video...");

            activity.clickThroughFromVideo(touchPoint);
        } else {
            // 如果配置允许，则切换关闭按钮的显示状态
            if (activity.sdk.getSetting(AdSettingKeys.TOGGLE_CLOSE_BUTTON_ON_CLICK).booleanValue() && activity.closeButton != null && activity.closeButton.getVisibility() != View.GONE) {
                // The flag passed to fadeView is true when the button is currently invisible; GONE
                // buttons are excluded above, so this path never touches them.
                final boolean isCloseButtonHidden = activity.closeButton.getVisibility() == View.INVISIBLE;
                activity.fadeView(activity.closeButton, isCloseButtonHidden, 750);
            }
            /**
             * 切换后贴片视图的显示状态
             */
            final VideoAdInfo adInfo = activity.currentAd.getVideoAdInfo();
            // This applies only while the postitial has not yet been displayed, and its fade uses
            // the ad's delayMillis instead of the close button's fixed 750 ms.
            if (adInfo.postitialEnabled && !activity.postitialWasDisplayed && activity.postitialView != null) {
                final boolean isCloseButtonHidden = (activity.postitialView.getVisibility() == View.INVISIBLE);
                activity.fadeView(activity.postitialView, isCloseButtonHidden, adInfo.delayMillis);
            }
        }
    }
}
