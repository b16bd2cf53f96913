package app.sync.storage;

import android.util.Log;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failure listener that simply logs the reason of failure.
 */
public final class UploadFailureLogger
        implements OnFailureListener {

    /**
     * One shared instance; the listener holds no state, so reuse it.
     */
    public static final UploadFailureLogger instance = new UploadFailureLogger();

    @Override
    public final void onFailure(Exception it) {
        Log.d("xxxxxxxxxx", "uploadCertificate: " + it);
    }
}
