/*
 * Closes out an interstitial ad's full-screen lifetime. When the ad appears, the owning
 * AdManager's loading dialog is dismissed. When the ad is closed or cannot be shown, the dialog is
 * dismissed again and the caller's DismissListener, reached through the InterstitialLoadCallback
 * that created this object, is told the flow is over.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdCloseCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback interstitialCallback;

    public AdCloseCallback(InterstitialLoadCallback interstitialCallback) {
        super();
        this.interstitialCallback = interstitialCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.interstitialCallback.manager.dismissDialog();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        interstitialCallback.manager.dismissDialog();
        DismissListener listener = this.interstitialCallback.listener;

        if (listener != null) {
            listener.onFinished();
        }
    }

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		// Same ending as a normal close, so the caller continues even when showing fails.
		interstitialCallback.manager.dismissDialog();
		DismissListener listener = this.interstitialCallback.listener;

		if (listener != null) {
			listener.onFinished();
		}
	}
}
