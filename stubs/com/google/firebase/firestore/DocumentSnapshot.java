// Stand-in for Cloud Firestore's DocumentSnapshot (the SDK is not served here): a copy of a
// document's fields, read back into objects the way the SDK maps them.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** null when the document does not exist. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T toObject(Class<T> valueType) {
        return (T) FirebaseFirestore.MAPPER.convert(data, valueType);
    }
}
