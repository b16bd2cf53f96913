package app.realtime.firestore;

import app.realtime.database.ResultCallback;
import e.r.d.s.t;

/**
 * A value listener that reports whether the snapshot exists, or false when cancelled.
 */
public final class ResultListener
        implements t {

    /**
     * A function called when the listener has finished executing
     */
    public final ResultCallback callback;

    @Override
    public void a(e.r.d.s.c error) {
        // A cancelled read reports false, the same as a missing snapshot, so callers cannot tell
        // the two apart.
        callback.onResult(false);
    }

    @Override
    public void b(e.r.d.s.b dataSnapshot) {
        callback.onResult(dataSnapshot.a());
    }

    /**
     * Constructs a ResultListener.
     *
     * @param callback An ResultCallback called when the listener has finished executing
     */
    public ResultListener(ResultCallback callback) {
        super();

        this.callback = callback;
    }
}
