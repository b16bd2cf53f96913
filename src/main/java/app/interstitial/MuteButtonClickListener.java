/*
 * Forwards a tap on the mute button to the activity, which toggles the muted state; the listener
 * holds no state of its own.
 */
package app.interstitial;

import android.view.View;

/**
 * 静音按钮
 */
public class MuteButtonClickListener implements View.OnClickListener {
    public final InterstitialActivity activity;

    public MuteButtonClickListener(InterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleMute();
    }
}
