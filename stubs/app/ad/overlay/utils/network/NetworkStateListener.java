// Stand-in for AppLovin's network-state listener, named by the copied AppLovin code in
// app/ad/overlay.
package app.ad.overlay.utils.network;

public interface NetworkStateListener {
    void onNetworkConnected();

    void onNetworkDisconnected();
}
