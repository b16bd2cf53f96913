package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdRequestFactory extends Lambda implements Function0 {
    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    public AdRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        e.r.b.c.a.f.a builder = new e.r.b.c.a.f.a();
        return new e.r.b.c.a.f(builder);

    }
}
