/*
 * Handles the result of an interstitial load started by AdManager. On success it attaches an
 * AdCloseCallback and shows the ad on the stored activity; on failure it closes the loading dialog
 * and calls the listener. AdCloseCallback later reads its fields.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;
    public final DismissListener listener;
    public final Activity activity;

    public InterstitialLoadCallback(AdManager manager, DismissListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdCloseCallback callback = new AdCloseCallback(this);
        interstitialAd.setFullScreenContentCallback(callback);

        interstitialAd.show(activity);
        // The dialog is closed once show returns, so AdCloseCallback's later dismiss calls find
        // nothing left to close.
        manager.dismissDialog();
    }


    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        manager.dismissDialog();
        if (listener != null) {
            listener.onFinished();
        }
    }
}
