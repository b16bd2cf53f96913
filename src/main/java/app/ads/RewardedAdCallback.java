/*
 * Follows a rewarded ad's full-screen lifetime, closing AdManager's loading dialog when the ad
 * appears, is closed or fails to show. On close it calls the listener only if the shared reward
 * flag was set.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedAdCallback extends FullScreenContentCallback {
    final RewardedLoadCallback loadCallback;

    public RewardedAdCallback(RewardedLoadCallback loadCallback) {
        super();
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        loadCallback.adManager.dismissDialog();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.adManager.dismissDialog();
        // Closing the ad without earning the reward leaves the listener uncalled.
        boolean earned = loadCallback.rewardEarned.element;
        if (earned) {
            DismissListener listener = this.loadCallback.listener;
            if (listener != null) {
                listener.onFinished();
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.loadCallback.adManager.dismissDialog();
    }
}
