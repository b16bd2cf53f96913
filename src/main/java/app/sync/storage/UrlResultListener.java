package app.sync.storage;

import android.net.Uri;

import d0.q.b.p;

import e.r.b.c.n.i;

/**
 * A completion listener that passes the success flag and the result's string form to a callback.
 */
public final class UrlResultListener<TResult>
        implements e.r.b.c.n.d<Uri> {

    /**
     * A function called when the task has finished executing.
     */
    public final p callback;

    @Override
    public final void b(i<Uri> it) {
        if (it.r()) {
            // Inside this branch it.r() is true, so the callback gets true plus the URL text; a
            // null result passes the string "null".
            callback.p(it.r(), String.valueOf(it.n()));
        } else {
            // On failure the callback always gets false and an empty string.
            callback.p(false, "");
        }
    }

    /**
     * Constructs an UrlResultListener
     *
     * @param callback A function called when the task has finished executing
     */
    public UrlResultListener(p callback) {
        super();

        this.callback = callback;
    }
}
