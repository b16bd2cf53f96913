package app.profile.info;

import app.ui.common.ProgressDialogFragment;

/**
 * Closes the progress dialog held in progressDialog, if there is one, then saves the fellow. The save
 * runs even when no dialog exists.
 */
public final class DismissProgressRunnable implements Runnable {
    public final CertificateUpdateObserver owner;

    public DismissProgressRunnable(CertificateUpdateObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ProgressDialogFragment progressDialogFragment = this.owner.activity.progressDialog;
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
        this.owner.activity.saveFellow();
    }
}
