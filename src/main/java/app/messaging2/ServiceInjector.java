package app.messaging2;

import com.tortator.ourtalk.service.MyFirebaseMessagingService;

/**
 * Implemented by the object f() returns. onCreate casts to it and passes the service in.
 */
public interface ServiceInjector {
    void inject(MyFirebaseMessagingService v);
}
