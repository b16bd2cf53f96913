// Stand-in for AppLovin's incentivized-ad close warning, named by the copied AppLovin code in
// app/interstitial: asks before an ad is closed without its reward.
package app.ad.overlay;

import android.app.AlertDialog;

import app.interstitial.InterstitialActivity;

public class IncentiveDialog {
    public final InterstitialActivity activity;

    public IncentiveDialog(InterstitialActivity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity).setMessage("Close this ad? You will not get the reward.")
                .setPositiveButton("Close", (dialog, which) -> activity.dismiss())
                .setNegativeButton("Keep watching", null).show();
    }
}
