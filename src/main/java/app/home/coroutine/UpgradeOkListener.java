/*
 * Confirm handler that opens a market: link built from the running package's name.
 */
package app.home.coroutine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.ui.common.AlertDialogBuilder;

/**
 * OK handler of the upgrade dialog: opens the app's store page.
 */
public final class UpgradeOkListener implements AlertDialogBuilder.ConfirmDialogCallback {
    public final Activity activity;

    public UpgradeOkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // The id is read at tap time; without an app that handles market: URIs, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
