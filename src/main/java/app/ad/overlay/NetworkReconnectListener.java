/*
 * Re-initializes the SDK once the network comes back, unless it is already initialized. After its
 * first connect callback it removes itself from the monitor's listeners.
 */
package app.ad.overlay;

import app.ad.overlay.utils.network.NetworkStateListener;

/**
 * Reinitialize when we reconnect to the internet
 */
public class NetworkReconnectListener implements NetworkStateListener {
    public final AppSdk sdk;

    public NetworkReconnectListener(AppSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onNetworkConnected() {
        sdk.logger.info("AppLovinSdk", "Connected to internet - re-initializing SDK");
        // The initialized flag is checked under the SDK lock.
        synchronized (sdk.lock) {
            if (!sdk.initialized) {
                sdk.reinitialize();
            }
        }
        // Removed even when no re-initialization was needed, so this listener reacts to a single
        // connect event.
        sdk.networkStateMonitor.listeners.remove(this);
    }

    @Override
    public void onNetworkDisconnected() { }
}
