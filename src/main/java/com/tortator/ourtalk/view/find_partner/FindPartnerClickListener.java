/*
 * Handles taps in FindPartnerActivity. Codes 0 and 1 call the static fadeOutOption with true and
 * false respectively. Code 2 calls the navigator's navigateBack and then finishes the activity.
 */
package com.tortator.ourtalk.view.find_partner;

import android.view.View;


public final class FindPartnerClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FindPartnerClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            FindPartnerActivity.fadeOutOption((FindPartnerActivity) this.target, true);
        } else if (action == 1) {
            // Code 1 is the same call as code 0, with the flag set to false.
            FindPartnerActivity.fadeOutOption((FindPartnerActivity) this.target, false);
        } else if (action == 2) {
            ((FindPartnerActivity) this.target).getNavigator().navigateBack();
            ((FindPartnerActivity) this.target).finish();
        } else {
            // Codes other than 0, 1 and 2 throw a NullPointerException through throw null.
            throw null;
        }
    }
}
