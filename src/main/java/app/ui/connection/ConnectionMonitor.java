/*
 * A LiveData of connectivity that uses ConnectivityManager only while it has active observers.
 * onActive seeds the value from the active network and then registers the default-network
 * callback, which posts true or false. onInactive unregisters that same callback, so the two calls
 * stay paired.
 */
package app.ui.connection;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

/**
 * Whether the device has a network connection, from ConnectivityManager, while observed.
 */
public final class ConnectionMonitor extends LiveData<Boolean> {
    private final ConnectivityManager connectivityManager;
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            postValue(true);
        }

        @Override
        public void onLost(Network network) {
            postValue(false);
        }
    };

    public ConnectionMonitor(Application application) {
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // setValue is usable because onActive runs on the main thread. No active network (a null
        // NetworkInfo) gives false.
        setValue(info != null && info.isConnected());
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    @Override
    protected void onInactive() {
        connectivityManager.unregisterNetworkCallback(callback);
    }
}
