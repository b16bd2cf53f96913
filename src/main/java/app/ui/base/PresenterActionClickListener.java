package app.ui.base;

import android.view.View;


/**
 * Code 0 opens the Facebook group and code 1 the purchase screen on FellowProfileFragment, each
 * only while the base activity is available. Other codes throw NullPointerException.
 */
public final class PresenterActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PresenterActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action == 1) {
                if (((FellowProfileFragment) this.target).isClickAllowed()) {
                    ((FellowProfileFragment) this.target).getNavigator().openPurchase();
                    return;
                }
                return;
            }
            throw null;
        } else if (((FellowProfileFragment) this.target).isClickAllowed()) {
            ((FellowProfileFragment) this.target).getNavigator().openFacebookGroup();
        }
    }
}
