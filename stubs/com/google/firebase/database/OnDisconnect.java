// Stand-in for Firebase Realtime Database's OnDisconnect (the SDK is not served here): the writes
// are kept until FirebaseDatabase.goOffline() runs them.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class OnDisconnect {
    private final FirebaseDatabase db;
    private final List<String> path;

    OnDisconnect(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        db.onDisconnect(path, FirebaseDatabase.MAPPER.serialize(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        db.onDisconnect(path, null);
        return Tasks.forResult(null);
    }

    /** Drops the pending writes at this location and below it. */
    public Task<Void> cancel() {
        db.cancelOnDisconnect(path);
        return Tasks.forResult(null);
    }
}
