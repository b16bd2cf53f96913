// Stand-in for Firebase Realtime Database's DatabaseReference (the SDK is not served here): writes
// go to the in-memory tree of FirebaseDatabase; objects are stored the way the SDK maps them.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, 0);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, FirebaseDatabase.concat(path, FirebaseDatabase.split(pathString)));
    }

    /** A child under a new unique key that sorts after the keys pushed before it. */
    public DatabaseReference push() {
        return child(FirebaseDatabase.pushKey());
    }

    public Task<Void> setValue(Object value) {
        db.write(path, FirebaseDatabase.MAPPER.serialize(value));
        return Tasks.forResult(null);
    }

    /** Each key may be a relative path; values are written together. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        db.update(path, update);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        db.write(path, null);
        return Tasks.forResult(null);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(db, path);
    }
}
