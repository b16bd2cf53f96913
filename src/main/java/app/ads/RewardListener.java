package app.ads;

import e.r.b.c.a.e0.a;
import e.r.b.c.a.p;

public final class RewardListener implements p {
    final RewardedLoadCallback holder;

    public RewardListener(RewardedLoadCallback holder) {
        this.holder = holder;
    }

    // Remembers that the reward was earned.
    @Override
    public final void b(a p0) {
        this.holder.rewardEarned.element = true;
    }
}
