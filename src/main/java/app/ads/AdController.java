/*
 * Contract for switching ads on or off and for showing rewarded or interstitial ads, each ending
 * through a DismissListener.
 */
package app.ads;

import android.app.Activity;

public interface AdController {
    void setAdsEnabled(boolean enabled);
    void showRewarded(Activity activity, DismissListener dismissListener);
    void showInterstitial(Activity activity, DismissListener dismissListener);
}
