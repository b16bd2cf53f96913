package app.sync.storage;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import kotlin.jvm.functions.Function2;

/**
 * A task continuation that reports a failed task to the callback and then fetches the
 * download URL of the reference.
 */
public final class UploadTaskContinuation<TResult, TContinuationResult>
        implements Continuation {

    /**
     * The storage reference whose download URL is fetched.
     */
    public final StorageReference reference;
    /**
     * A function called with false when the task has failed.
     */
    public final Function2 callback;

    @Override
    public Object then(Task task) {
        // Reports false with an empty string but does not return, so the URL fetch below runs
        // after a failure too.
        if (!task.isSuccessful() && task.getException() != null) {
            callback.invoke(false, "");
        }

        // The continuation chain continues with the task that fetches the download URL.
        return reference.getDownloadUrl();
    }

    /**
     * Constructs an UploadTaskContinuation.
     *
     * @param callback  A function called with false when the task has failed
     * @param reference The storage reference whose download URL is fetched
     */
    public UploadTaskContinuation(
            Function2 callback,
            StorageReference reference
    ) {
        super();

        this.reference = reference;
        this.callback = callback;
    }
}
