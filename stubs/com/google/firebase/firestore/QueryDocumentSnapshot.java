// Stand-in for Cloud Firestore's QueryDocumentSnapshot (the SDK is not served here): a document
// of a query result, which always exists.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(Map<String, Object> data) {
        super(data);
    }

    @NonNull
    @Override
    public <T> T toObject(Class<T> valueType) {
        return super.toObject(valueType);
    }
}
