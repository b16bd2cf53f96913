// Stand-in for Cloud Firestore (the SDK is not served and no server can be had here): the
// documents of one process, in memory, keyed by their path ("user/abc", "user/abc/timer/day").
package com.google.firebase.firestore;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    /** Firestore's mapper; the database's @Exclude is not one of its annotations. */
    static final CustomClassMapper MAPPER = new CustomClassMapper(null);
    private static FirebaseFirestore instance;
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized DocumentSnapshot read(String path) {
        return new DocumentSnapshot(copy(documents.get(path)));
    }

    /** The documents directly in a collection, by id. */
    synchronized QuerySnapshot readAll(String collectionPath) {
        List<QueryDocumentSnapshot> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String path = e.getKey();
            if (path.startsWith(collectionPath + "/") && path.indexOf('/', collectionPath.length() + 1) < 0) {
                list.add(new QueryDocumentSnapshot(copy(e.getValue())));
            }
        }
        return new QuerySnapshot(list);
    }

    /** Replaces the document, or with merge puts the given fields (nested maps merged) into it. */
    synchronized void write(String path, Map<String, Object> data, boolean merge) {
        Map<String, Object> old = documents.get(path);
        documents.put(path, merge && old != null ? merged(old, data) : data);
    }

    synchronized boolean update(String path, String field, Object value) {
        Map<String, Object> old = documents.get(path);
        if (old == null) return false;
        old.put(field, MAPPER.serialize(value));
        return true;
    }

    synchronized void delete(String path) {
        documents.remove(path);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merged(Map<String, Object> old, Map<String, Object> data) {
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object before = old.get(e.getKey());
            if (before instanceof Map && e.getValue() instanceof Map) {
                merged((Map<String, Object>) before, (Map<String, Object>) e.getValue());
            } else {
                old.put(e.getKey(), e.getValue());
            }
        }
        return old;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, Object> data) {
        return (Map<String, Object>) MAPPER.serialize(data);
    }
}
