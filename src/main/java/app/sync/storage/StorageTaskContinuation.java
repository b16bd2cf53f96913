package app.sync.storage;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import kotlin.jvm.functions.Function2;

/**
 * A task continuation that passes a failed task's exception on, so the callback hears of it once
 * from the URL task's listener, and otherwise fetches the download URL of the reference.
 */
public final class StorageTaskContinuation<TResult, TContinuationResult>
        implements Continuation {

    /**
     * The storage reference whose download URL is fetched.
     */
    public final StorageReference reference;
    /**
     * Not called here: a failure reaches it through the URL task's listener.
     */
    public final Function2 callback;

    @Override
    public Object then(Task task) throws Exception {
        // A failure is thrown on, so the URL fetch below does not run after it.
        if (!task.isSuccessful() && task.getException() != null) {
            throw task.getException();
        }

        // The continuation chain continues with the task that fetches the download URL.
        return reference.getDownloadUrl();
    }

    /**
     * Constructs an StorageTaskContinuation.
     *
     * @param callback  The upload callback, kept but not called here
     * @param reference The storage reference whose download URL is fetched
     */
    public StorageTaskContinuation(
            Function2 callback,
            StorageReference reference
    ) {
        super();

        this.reference = reference;
        this.callback = callback;
    }
}
