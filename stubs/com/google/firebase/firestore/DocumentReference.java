// Stand-in for Cloud Firestore's DocumentReference (the SDK is not served here): objects are
// stored the way the SDK maps them (public getters and fields).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.read(path));
    }

    public Task<Void> set(Object data) {
        return set(data, null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        firestore.write(path, fields(data), options != null && options.merge);
        return Tasks.forResult(null);
    }

    /** Fails, like the SDK, when the document does not exist. */
    public Task<Void> update(String field, Object value) {
        if (firestore.update(path, field, value)) return Tasks.forResult(null);
        return Tasks.forException(new IllegalStateException("NOT_FOUND: No document to update: " + path));
    }

    public Task<Void> delete() {
        firestore.delete(path);
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> fields(Object data) {
        Object value = FirebaseFirestore.MAPPER.serialize(data);
        if (!(value instanceof Map)) throw new IllegalArgumentException("Invalid data. Data must be a Map or a suitable POJO object");
        return (Map<String, Object>) value;
    }
}
