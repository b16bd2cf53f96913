/*
 * Gives a Firebase messaging service lazy Hilt component creation and one-time field injection.
 * generatedComponent() builds the ServiceComponentManager on first use, and onCreate() uses it to
 * inject the concrete MyFirebaseMessagingService before the base onCreate runs. The cast in
 * onCreate fails for any subclass that is not MyFirebaseMessagingService.
 */
package app.messaging;


import com.tortator.ourtalk.service.MyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
    public final Object lock = new Object();
    public volatile ServiceComponentManager component;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: component is volatile, so every thread sees one fully built manager.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag stops a second inject call if onCreate runs again on the same
        // instance.
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).inject((MyFirebaseMessagingService) this);
        }
        super.onCreate();
    }
}
