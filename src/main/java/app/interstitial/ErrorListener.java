/*
 * Turns a media player error into a call to the activity's error handler, with both error codes in
 * the message.
 */
package app.interstitial;

import android.media.MediaPlayer;

/**
 * 视频播放错误处理
 */
public class ErrorListener implements MediaPlayer.OnErrorListener {
    public final InterstitialActivity activity;

    public ErrorListener(InterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        // The handling is posted to the activity's handler rather than run inline. Returning true
        // tells MediaPlayer the error was handled, so no completion callback follows.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.handleMediaError("Video view error (" + what + "," + extra + ")");
            }
        });

        return true;
    }
}
