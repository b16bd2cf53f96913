package app.messaging;

import com.tortator.ourtalk.service.MyFirebaseMessagingService;

/**
 * Implemented by the object generatedComponent() returns. onCreate casts to it and passes the service in.
 */
public interface ServiceInjector {
    void inject(MyFirebaseMessagingService v);
}
