/*
 * Receives the outcome of AdManager.loadRewardedAd and carries its state onward. RewardListener
 * and RewardedAdCallback read the shared reward flag, listener and manager once the ad is shown. A
 * failed load closes the dialog and calls the listener at once.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Ref;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    final Ref.BooleanRef rewardEarned;
    final DismissListener listener;
    final Activity activity;
    final AdManager adManager;

    RewardedLoadCallback(AdManager adManager, Ref.BooleanRef rewardEarned, DismissListener listener, Activity activity) {
        this.adManager = adManager;
        this.rewardEarned = rewardEarned;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        OnUserEarnedRewardListener rewardListener = new RewardListener(this);

        RewardedAdCallback adCallback = new RewardedAdCallback(this);
        // Set before show, so showing, closing and failure events all reach RewardedAdCallback.
        rewardedAd.setFullScreenContentCallback(adCallback);

        rewardedAd.show(activity, rewardListener);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        adManager.dismissDialog();
        if (listener != null) {
            listener.onFinished();
        }
    }
}
