package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardedAdRequestFactory extends Lambda implements Function0 {
    public static final RewardedAdRequestFactory INSTANCE = new RewardedAdRequestFactory();

    public RewardedAdRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        e.r.b.c.a.u.a.a_2 builder = new e.r.b.c.a.u.a.a_2();
        return new e.r.b.c.a.u.a(builder);
    }
}
