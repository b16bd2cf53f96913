/*
 * Reacts to the end of video playback by recording completion on the shared activity, then showing
 * the postitial view that follows the video.
 */
package app.interstitial;

import android.media.MediaPlayer;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final InterstitialActivity activity;

    public CompletionListener(InterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.videoCompleted = true;

        activity.showPostitial();
    }
}
