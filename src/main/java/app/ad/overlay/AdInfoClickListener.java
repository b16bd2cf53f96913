/*
 * Builds a plain-text summary of the controller's current ad and the SDK's mute state, then shows
 * it in an "Ad Info" dialog on the given activity. The dialog's "Report" button passes the same
 * summary text to an AdInfoReportListener together with the controller.
 */
package app.ad.overlay;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.ad.mediation.MediationAds.AdInfoSource;
import app.ad.overlay.ads.AdObject;
import app.ad.overlay.utils.AdInfoBuilder;

import java.lang.ref.WeakReference;

/**
 * Listener that shows the ad info dialog when the creative debugger button is clicked.
 */
public class AdInfoClickListener implements View.OnClickListener {
    public final AdController controller;
    public final Activity activity;

    public AdInfoClickListener(AdController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onClick(final View clickedView) {
        AdInfoBuilder adInfoBuilder = new AdInfoBuilder();
        // Details are added only for the two known ad kinds; any other ad yields a summary holding
        // just the muted entry.
        if (controller.ad instanceof AdObject) {
            AdObject ad = (AdObject) controller.ad;
            adInfoBuilder.addEntry("Network", "APPLOVIN", "");
            adInfoBuilder.addAdDetails(ad);
            adInfoBuilder.addAdProperties(ad);
        } else if (controller.ad instanceof AdInfoSource) {
            adInfoBuilder.addMediatedAdDetails((AdInfoSource) controller.ad);
        }
        // Added after the branch, so every summary ends with the mute state whatever the ad type.
        adInfoBuilder.addEntry("Muted", controller.sdk.soundManager.isMuted(), "");
        String message = adInfoBuilder.toString();
        WeakReference<Activity> weakActivity = new WeakReference<>(activity);
        // A null listener on "Close" still dismisses the dialog, which is the Android default for
        // dialog buttons.
        new AlertDialog.Builder(activity).setTitle("Ad Info").setMessage(message).setNegativeButton("Close", null).setPositiveButton("Report", new AdInfoReportListener(controller,
                weakActivity,
                message
        )).show();

    }
}
