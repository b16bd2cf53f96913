package app.sync.storage;

import android.net.Uri;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.functions.Function2;



/**
 * A completion listener that passes the success flag and the result's string form to a callback.
 */
public final class UrlResultListener<TResult>
        implements OnCompleteListener<Uri> {

    /**
     * A function called when the task has finished executing.
     */
    public final Function2 callback;

    @Override
    public final void onComplete(Task<Uri> task) {
        if (task.isSuccessful()) {
            // Inside this branch task.isSuccessful() is true, so the callback gets true plus the URL text; a
            // null result passes the string "null".
            callback.invoke(task.isSuccessful(), String.valueOf(task.getResult()));
        } else {
            // On failure the callback always gets false and an empty string.
            callback.invoke(false, "");
        }
    }

    /**
     * Constructs an UrlResultListener
     *
     * @param callback A function called when the task has finished executing
     */
    public UrlResultListener(Function2 callback) {
        super();

        this.callback = callback;
    }
}
