package app.sync.storage;


import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;
import kotlin.jvm.functions.Function1;

/**
 * A progress listener that forwards the current progress of an upload as a percentage.
 */
public final class ProgressListener<ProgressT>
        implements OnProgressListener {

    /**
     * A function called for every progress update.
     */
    public final Function1 callback;

    public void onProgress(Object value) {
        UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) value;
        long transferred = snapshot.getBytesTransferred();
        // Multiplying by 100.0 forces double division, so 512 over 2048 gives 25.0; a zero divisor
        // gives NaN or Infinity, not an exception.
        double progress = transferred * 100.0 / snapshot.getTotalByteCount();
        callback.invoke(progress);
    }

    /**
     * Constructs a ProgressListener.
     */
    public ProgressListener(Function1 callback) {
        super();
        this.callback = callback;
    }
}
