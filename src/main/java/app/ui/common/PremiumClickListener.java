/*
 * One click listener class serves all three buttons of PremiumRequiredDialog, picking the behavior
 * from the action code. Each action dismisses the dialog first; code 1 then calls onGoPro and code
 * 2 calls onWatchAds, both passing the dialog's showAgain value.
 */
package app.ui.common;

import android.view.View;

public final class PremiumClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PremiumClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ((PremiumRequiredDialog) this.target).dismiss();
        } else if (i == 1) {
            ((PremiumRequiredDialog) this.target).dismiss();
            PremiumRequiredDialog dialog = (PremiumRequiredDialog) this.target;
            dialog.listener.onGoPro(dialog.showAgain);
        } else if (i == 2) {
            ((PremiumRequiredDialog) this.target).dismiss();
            PremiumRequiredDialog dialog2 = (PremiumRequiredDialog) this.target;
            dialog2.listener.onWatchAds(dialog2.showAgain);
        } else {
            // Any other code throws a NullPointerException.
            throw null;
        }
    }
}
