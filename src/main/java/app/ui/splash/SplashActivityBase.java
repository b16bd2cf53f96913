package app.ui.splash;

import x.b.c.f;
import x.r.f0_2;

public abstract class SplashActivityBase extends f implements a0.a.b.b {
    
    /**
     * Volatile so the unlocked read in f() sees a fully constructed manager.
     */
    public volatile a0.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SplashActivityBase() {
        addOnContextAvailableListener(new SplashContextListener(this));
    }

    @Override
    public final Object f() {
        // Double-checked locking means only the first caller creates the manager, and later calls
        // skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a0.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public  f0_2.b getDefaultViewModelProviderFactory() {
        return e.c0.a.a.A(this, super.getDefaultViewModelProviderFactory());
    }

}
