package app.ads;

import e.r.b.c.a.a;
import e.r.b.c.a.l;

public final class RewardedAdCallback extends l {
    final RewardedLoadCallback holder;

    public RewardedAdCallback(RewardedLoadCallback holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void c() {
        holder.adManager.dismissDialog();
    }

    @Override
    public void a() {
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
    public void b(a p0) {
        this.holder.adManager.dismissDialog();
    }
}
