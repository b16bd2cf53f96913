package app.sync.storage;

import android.util.Log;

/**
 * A failure listener that simply logs the reason of failure.
 */
public final class UploadFailureLogger
        implements com.google.android.gms.tasks.OnFailureListener {

    /**
     * One shared instance; the listener holds no state, so reuse it.
     */
    public static final UploadFailureLogger instance = new UploadFailureLogger();

    @Override
    public final void onFailure(Exception it) {
        Log.d("xxxxxxxxxx", "uploadCertificate: " + it);
    }
}
