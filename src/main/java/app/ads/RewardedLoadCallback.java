package app.ads;

import android.app.Activity;

import kotlin.jvm.internal.Ref;

public final class RewardedLoadCallback extends e.r.b.c.a.e0.c {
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
    public final void b(Object rewardedAd) {
        e.r.b.c.a.e0.b rewardedAd2 = (e.r.b.c.a.e0.b) rewardedAd;

        e.r.b.c.a.p rewardListener = new RewardListener(this);

        RewardedAdCallback adCallback = new RewardedAdCallback(this);
        rewardedAd2.a(adCallback);

        rewardedAd2.b(activity, rewardListener);
    }

    @Override
    public final void a(e.r.b.c.a.m p0) {
        adManager.dismissDialog();
        DismissListener listener = this.listener;
        if (listener != null) {
            listener.onFinished();
        }
    }
}
