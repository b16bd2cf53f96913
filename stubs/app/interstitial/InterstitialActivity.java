// Stand-in for AppLovin's interstitial-ad activity, named by the copied AppLovin code in
// app/interstitial: the state and actions that code uses. No video plays in it.
package app.interstitial;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ad.overlay.AdController;
import app.ad.overlay.AppSdk;
import app.ad.overlay.IncentiveDialog;
import app.ad.overlay.ads.AdObject;

public class InterstitialActivity extends Activity {
    public AppSdk sdk;
    public AppSdk.Logger logger;
    public AdObject currentAd;
    public AdView adView;
    public IncentiveDialog incentiveDialog;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View primaryButton;
    public View secondaryButton;
    public View closeButton;
    public View postitialView;
    public boolean videoCompleted;
    public boolean postitialWasDisplayed;
    public int watchedSeconds;

    public boolean isVideoAd() {
        return currentAd.isVideoAd();
    }

    public int getWatchedSeconds() {
        return watchedSeconds;
    }

    public boolean isFullyWatched() {
        return videoCompleted;
    }

    public void dismiss() {
        finish();
    }

    public void showPostitial() {
        postitialWasDisplayed = true;
        if (postitialView != null) {
            postitialView.setVisibility(View.VISIBLE);
        }
    }

    public void skipVideo() {
        showPostitial();
    }

    public void handleMediaError(String message) {
        logger.log("InterActivity", message);
        dismiss();
    }

    public void toggleMute() {
        sdk.soundManager.muted = !sdk.soundManager.muted;
    }

    public void pauseVideo() {
    }

    public void pauseReportRewardTask() {
    }

    public void clickThroughFromVideo(PointF touchPoint) {
        logger.log("InterActivity", "Click-through at " + touchPoint);
    }

    public void fadeView(View view, boolean show, long durationMillis) {
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(show ? 1f : 0f).setDuration(durationMillis)
                .withEndAction(() -> view.setVisibility(show ? View.VISIBLE : View.INVISIBLE));
    }

    /** The ad's view, holding its controller. */
    public static class AdView {
        public final AdController adViewController;

        public AdView(AdController adViewController) {
            this.adViewController = adViewController;
        }

        public AdController getAdViewController() {
            return adViewController;
        }
    }
}
