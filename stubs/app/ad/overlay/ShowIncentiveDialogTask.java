// Stand-in for AppLovin's task that shows the close warning, named by the copied AppLovin code in
// app/interstitial.
package app.ad.overlay;

public class ShowIncentiveDialogTask implements Runnable {
    public final IncentiveDialog dialog;

    public ShowIncentiveDialogTask(IncentiveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.show();
    }
}
