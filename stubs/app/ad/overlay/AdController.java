// Stand-in for AppLovin's ad-view controller, named by the copied AppLovin code in app/ad/overlay
// and app/interstitial (not the app's own app.ads.AdController): the state that code reads.
package app.ad.overlay;

import android.view.View;

import java.lang.ref.WeakReference;

import app.interstitial.WebViewController;

public class AdController {
    public final AppSdk sdk;
    public Object ad;
    public WeakReference<View> creativeDebuggerButton = new WeakReference<>(null);
    public int count;
    public WebViewController webViewController;

    public AdController(AppSdk sdk) {
        this.sdk = sdk;
    }
}
