package app.realtime.database;

/**
 * Base class that has a database reference which all the derived classes share.
 */
public abstract class RefHolder {

    /**
     * A reference to the "data" node, shared with all derived classes.
     */
    public final com.google.firebase.database.DatabaseReference database;

    /**
     * Creates the reference.
     */
    public RefHolder() {
        com.google.firebase.database.FirebaseDatabase firebaseDatabase = com.google.firebase.database.FirebaseDatabase.getInstance();
        // Each instance resolves its own reference at construction, and getRef builds on it.
        this.database = firebaseDatabase.getReference("data");
    }

    /**
     * Returns a reference for the given type.
     *
     * @param refType The type of reference requested.
     * @return A database reference
     */
    public final com.google.firebase.database.DatabaseReference getRef(RefType refType) {
        // The enum constant's name is the key passed here, so CHAT passes "CHAT" and renaming a
        // constant changes the path.
        return database.child(refType.name());
    }
}
