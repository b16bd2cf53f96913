package app.realtime.firestore;

/**
 * A base class for classes that work with Firestore.
 */
public abstract class FirestoreBase {
    /**
     * Looks up the "data" collection; the result is not kept.
     */
    public FirestoreBase() {
        // Runs in every subclass constructor before that subclass's own field initializers.
        com.google.firebase.firestore.ktx.FirestoreKt.getFirestore(com.google.firebase.ktx.Firebase.INSTANCE).collection("data");
    }
}
