package app.realtime.firestore;

import app.realtime.database.ResultCallback;
import com.google.firebase.database.ValueEventListener;

/**
 * A value listener that reports whether the snapshot exists, or false when cancelled.
 */
public final class ResultListener
        implements ValueEventListener {

    /**
     * A function called when the listener has finished executing
     */
    public final ResultCallback callback;

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {
        // A cancelled read reports false, the same as a missing snapshot, so callers cannot tell
        // the two apart.
        callback.onResult(false);
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
        callback.onResult(dataSnapshot.exists());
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
