/*
 * Decides whether to show ads and drives their loading. showRewarded may first ask the user
 * through a PremiumRequiredDialog and then loads a rewarded ad, while showInterstitial loads one
 * only on every fourth eligible call, starting with the second. Both put up a LoadingDialog kept
 * in the dialog field, which the load and show callbacks later close through dismissDialog, and
 * both hand the DismissListener to those callbacks so they can resume the caller. When ads are
 * skipped, the listener is called at once. Each factory singleton builds its ad request lazily,
 * once.
 */
package app.ads;

import com.google.android.gms.common.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.tortator.ourtalk.R;

import app.session.SessionState;
import app.ui.IntentNavigator;
import app.ui.PreferenceStore;
import app.ui.common.LoadingDialog;
import app.ui.common.PremiumRequiredDialog;
import kotlin.Lazy;
import kotlin.jvm.internal.Ref;
import kotlin.LazyKt;

public final class AdManager implements AdController {
    public final PreferenceStore preferences;
    public final IntentNavigator navigator;
    /**
     * Master switch set by setAdsEnabled; when false, both show methods just call the listener.
     */
    public boolean adsEnabled;
    /**
     * Counts eligible interstitial requests; see showInterstitial for the cycle.
     */
    public int showCounter;

    /**
     * Built on the first getValue and reused for every later load.
     */
    public final Lazy interstitialRequest;
    public final Lazy rewardedRequest;

    public final Context context;
    /**
     * The loading dialog currently on screen, or null; replaced on each load and cleared by
     * dismissDialog.
     */
    public LoadingDialog dialog;

    public AdManager(Context context, IntentNavigator navigator, PreferenceStore sharePreManager) {

        this.context = context;
        this.navigator = navigator;
        this.preferences = sharePreManager;

        interstitialRequest = LazyKt.lazy(AdRequestFactory.INSTANCE);
        rewardedRequest = LazyKt.lazy(RewardedAdRequestFactory.INSTANCE);

        showCounter = 1;
        adsEnabled = true;
    }

    @Override
    public void setAdsEnabled(boolean isEnabled) {
        adsEnabled = isEnabled;
    }

    @Override
    public void showRewarded(Activity activity, DismissListener listener) {
        // Ads run only when SessionState.instance.enabled is false and ads are enabled; otherwise
        // the listener is called right away at the end.
        if (!SessionState.instance.enabled && adsEnabled) {
            // The stored flag lets the user skip the prompt: once it is true, later calls load the
            // ad directly.
            if (!preferences.getBoolean("IS_NOT_SHOW_REQUIRED_PREMIUM")) {
                PremiumRequiredDialog dialog = new PremiumRequiredDialog(activity, new PremiumRequiredDialog.PremiumDialogListener() {
                    @Override
                    public void onWatchAds(boolean z) {
                        // The dialog's boolean is stored negated, so passing false means the
                        // prompt is not shown again.
                        preferences.putBoolean("IS_NOT_SHOW_REQUIRED_PREMIUM", !z);
                        loadRewardedAd(activity, listener);
                    }

                    @Override
                    public void onGoPro(boolean z) {
                        preferences.putBoolean("IS_NOT_SHOW_REQUIRED_PREMIUM", !z);
                        // Going to purchase does not call the listener, so the caller's flow is
                        // not resumed on this path.
                        navigator.openPurchase();
                    }
                });
                dialog.show();
                return;
            }
            loadRewardedAd(activity, listener);
            return;
        }

        listener.onFinished();
    }

    public final void loadRewardedAd(Activity activity, DismissListener listener) {
        // Shown before the request; RewardedLoadCallback or RewardedAdCallback dismisses it later.
        dialog = new LoadingDialog(activity);
        dialog.show();

        // Shared mutable flag: RewardListener sets it, and RewardedAdCallback reads it when the ad
        // closes to decide whether to call the listener.
        Ref.BooleanRef rewardEarned = new Ref.BooleanRef();
        rewardEarned.element = false;

        String adUnitId = context.getString(R.string.id_admob_rewarded);
        AdManagerAdRequest adRequest = (AdManagerAdRequest) rewardedRequest.getValue();
        RewardedLoadCallback rewardedCallback = new RewardedLoadCallback(this, rewardEarned, listener, activity);

        // Each check throws with its message if its argument is null, before any request is made.
        Preconditions.checkNotNull(activity, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(adRequest, "AdManagerAdRequest cannot be null.");
        Preconditions.checkNotNull(rewardedCallback, "LoadCallback cannot be null.");

        // Load the rewarded ad through the SDK.
        RewardedAd.load(activity, adUnitId, adRequest, rewardedCallback);
    }

    @Override
    public void showInterstitial(Activity activity, DismissListener listener) {
        // Short-circuit order matters, because the counter advances only when ads are allowed.
        // Starting at 1, the first eligible call makes it 2 and shows nothing; the second makes it
        // 3 and shows.
        if (!SessionState.instance.enabled && adsEnabled && ++showCounter == 3) {
            // Reset to -1, so the next show needs four more eligible calls (0, 1, 2, 3). Shows
            // therefore fall on the 2nd, 6th, 10th eligible call and so on.
            showCounter = -1;
            try {
                dialog = new LoadingDialog(activity);
                dialog.show();
                String adUnitId = context.getString(R.string.id_admob_interstitial);
                // The load is asynchronous; InterstitialLoadCallback shows the ad, or on failure
                // dismisses the dialog and calls the listener.
                InterstitialAd.load(context, adUnitId, (AdRequest) interstitialRequest.getValue(), new InterstitialLoadCallback(this, listener, activity));
                return;
            } catch (Exception e) {
                dismissDialog();
                listener.onFinished();
                Log.d("Application ==========", "runMayShowAds: " + e);
                return;
            }
        }
        listener.onFinished();
    }

    public final void dismissDialog() {
        // Works when no dialog exists, and the field is nulled either way, so repeated calls from
        // several callbacks do nothing.
        boolean showing = dialog != null && dialog.isShowing();
        if (showing && dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
