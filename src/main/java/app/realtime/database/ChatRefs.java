package app.realtime.database;

/**
 * A holder class that holds the chat reference.
 */
public final class ChatRefs extends RefHolder {

    /**
     * The reference to the CHAT node.
     */
    public final com.google.firebase.database.DatabaseReference chatRef;

    /**
     * Creates a ChatRefs.
     */
    public ChatRefs() {
        super();

        // Must follow super(), which sets the database field that getRef reads.
        chatRef = getRef(RefType.CHAT);
    }
}
