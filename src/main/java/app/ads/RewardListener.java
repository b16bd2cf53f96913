/*
 * Records, in the BooleanRef shared with RewardedLoadCallback, that the user earned the reward,
 * for RewardedAdCallback to read when the ad closes. The reward's type and amount are ignored.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardListener implements OnUserEarnedRewardListener {
    final RewardedLoadCallback loadCallback;

    public RewardListener(RewardedLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    // Remembers that the reward was earned.
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        this.loadCallback.rewardEarned.element = true;
    }
}
