package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedAdCallback extends FullScreenContentCallback {
    final RewardedLoadCallback holder;

    public RewardedAdCallback(RewardedLoadCallback holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        holder.adManager.dismissDialog();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.adManager.dismissDialog();
        boolean earned = holder.rewardEarned.element;
        boolean b = earned;
        if (b) {
            DismissListener listener = this.holder.listener;
            if (listener != null) {
                listener.onFinished();
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        this.holder.adManager.dismissDialog();
    }
}
