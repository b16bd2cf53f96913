package app.sync.storage;

import android.util.Log;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failure listener that simply logs the reason of failure.
 */
public final class ErrorLogger
        implements OnFailureListener {

    /**
     * One shared instance; the listener holds no state, so reuse it.
     */
    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public final void onFailure(Exception e) {
        Log.d("xxxxxxxxxx", "uploadCertificate: " + e);
    }
}
