package app.messaging2;

import a0.a.a.c.c.g;

import com.tortator.ourtalk.service.MyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import a0.a.b.b;

/**
 * Builds the injection component once, then injects this service before the platform onCreate
 * runs.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService implements b {
    public final Object lock = new Object();
    public volatile g component;
    public boolean injected = false;

    @Override
    public final Object f() {
        // Double-checked locking: component is volatile, so every thread sees one fully built g.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new g(this);
                }
            }
        }
        return component.f();
    }

    @Override
    public void onCreate() {
        // The flag stops a second inject on this instance. Only MyFirebaseMessagingService may
        // extend this class, or the cast fails.
        if (!injected) {
            injected = true;
            ((ServiceInjector) f()).inject((MyFirebaseMessagingService) this);
        }
        super.onCreate();
    }
}
