package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardListener implements OnUserEarnedRewardListener {
    final RewardedLoadCallback holder;

    public RewardListener(RewardedLoadCallback holder) {
        this.holder = holder;
    }

    // Remembers that the reward was earned.
    @Override
    public final void onUserEarnedReward(RewardItem p0) {
        this.holder.rewardEarned.element = true;
    }
}
