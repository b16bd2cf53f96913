package app.di;

import com.tortator.ourtalk.MyApplication;

import x.v.b;

public abstract class InjectedApplication extends b implements a0.a.b.b {
    public final a0.a.a.c.c.d componentHolder = new a0.a.a.c.c.d(new a0.a.a.c.c.e_2() {});

    @Override
    public final Object f() {
        return componentHolder.f();
    }

    /**
     * Injects before calling super.onCreate; the cast requires this instance to be a
     * MyApplication.
     */
    @Override
    public void onCreate() {
        ((AppComponent2) f()).inject((MyApplication) this);
        super.onCreate();
    }
}
