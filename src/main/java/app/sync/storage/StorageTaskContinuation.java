package app.sync.storage;


import e.r.d.g0.c0_2;
import e.r.d.g0.i;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.jvm.functions.Function2;

/**
 * A task continuation that reports a failed task to the callback and then fetches the
 * download URL of the reference.
 */
public final class StorageTaskContinuation<TResult, TContinuationResult>
        implements Continuation {

    /**
     * The storage reference whose download URL is fetched.
     */
    public final i reference;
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

        // Fetch the download URL on the storage executor
        TaskCompletionSource source = new TaskCompletionSource<>();
        e.r.d.g0.d command = new e.r.d.g0.d(reference, source);
        c0_2.c.execute(command);
        // The continuation chain continues with the task exposed by this source.
        return source.getTask();
    }

    /**
     * Constructs an StorageTaskContinuation.
     *
     * @param callback  A function called with false when the task has failed
     * @param reference The storage reference whose download URL is fetched
     */
    public StorageTaskContinuation(
            Function2 callback,
            i reference
    ) {
        super();

        this.reference = reference;
        this.callback = callback;
    }
}
