/*
 * Relays a click to the activity's secondary button through performClick, so any click listener on
 * that button runs as if it were tapped directly.
 */
package app.interstitial;

import android.view.View;

public class SecondaryButtonClickListener implements View.OnClickListener {
    public final InterstitialActivity activity;

    public SecondaryButtonClickListener(InterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondaryButton.performClick();
    }
}
