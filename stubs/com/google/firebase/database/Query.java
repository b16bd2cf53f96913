// Stand-in for Firebase Realtime Database's Query (the SDK is not served here): a location of the
// in-memory tree, optionally narrowed to the children from a key on and to the last few of them.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String startKey;
    private final int limitLast;

    Query(FirebaseDatabase db, List<String> path, String startKey, int limitLast) {
        this.db = db;
        this.path = path;
        this.startKey = startKey;
        this.limitLast = limitLast;
    }

    /** Children are kept in key order, so ordering by key narrows nothing. */
    public Query orderByKey() {
        return new Query(db, path, startKey, limitLast);
    }

    public Query startAt(String value) {
        return new Query(db, path, value, limitLast);
    }

    public Query limitToLast(int limit) {
        return new Query(db, path, startKey, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.register(this, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.register(this, listener);
        return listener;
    }

    /** Removes the listener from every query at this location. */
    public void removeEventListener(ValueEventListener listener) {
        db.unregister(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.unregister(path, listener);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(ref(), db.read(this)));
    }

    DatabaseReference ref() {
        return new DatabaseReference(db, path);
    }

    /** The children of a (copied) node that this query lets through, in key order. */
    @SuppressWarnings("unchecked")
    Object filter(Object node) {
        if (!(node instanceof Map) || startKey == null && limitLast == 0) return node;
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) node).entrySet());
        if (startKey != null) entries.removeIf(e -> FirebaseDatabase.KEYS.compare(e.getKey(), startKey) < 0);
        if (limitLast > 0 && entries.size() > limitLast) entries = entries.subList(entries.size() - limitLast, entries.size());
        Map<String, Object> children = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries) children.put(e.getKey(), e.getValue());
        return children.isEmpty() ? null : children;
    }
}
