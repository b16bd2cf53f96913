// Stand-in for AppLovin's ad-info "Report" action, named by the copied AppLovin code in
// app/ad/overlay: shares the ad-info text from the activity, if it is still alive.
package app.ad.overlay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.lang.ref.WeakReference;

public class AdInfoReportListener implements DialogInterface.OnClickListener {
    public final AdController controller;
    public final WeakReference<Activity> activity;
    public final String message;

    public AdInfoReportListener(AdController controller, WeakReference<Activity> activity, String message) {
        this.controller = controller;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity.get();
        if (activity != null) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
            activity.startActivity(Intent.createChooser(send, "Report"));
        }
    }
}
