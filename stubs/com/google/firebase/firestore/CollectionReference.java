// Stand-in for Cloud Firestore's CollectionReference (the SDK is not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * get gives an already finished task, unlike Firestore, where it finishes later.
 */
public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(firestore.readAll(path));
    }
}
