package app.sync.storage;

import android.net.Uri;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.functions.Function2;



/**
 * A completion listener that passes the success flag and the result's string form to a callback.
 */
public final class UrlCompleteListener<TResult>
        implements OnCompleteListener<Uri> {

    /**
     * A function called when the task has finished executing.
     */
    public final Function2 callback;

    @Override
    public final void onComplete(Task<Uri> it) {
        if (it.isSuccessful()) {
            // Inside this branch it.isSuccessful() is true, so the callback gets true plus the URL text; a
            // null result passes the string "null".
            callback.invoke(it.isSuccessful(), String.valueOf(it.getResult()));
        } else {
            // On failure the callback always gets false and an empty string.
            callback.invoke(false, "");
        }
    }

    /**
     * Constructs an UrlCompleteListener
     *
     * @param callback A function called when the task has finished executing
     */
    public UrlCompleteListener(
            Function2 callback
    ) {
        super();

        this.callback = callback;
    }
}
