package app.realtime.database;

/**
 * A holder class that holds the chat reference.
 */
public final class ChatRefs extends RefHolder {

    /**
     * The reference to the CHAT node.
     */
    public final e.r.d.s.g chatRef;

    /**
     * Creates a ChatRefs.
     */
    public ChatRefs() {
        super();

        // Must follow super(), which sets the database field that getRef reads.
        chatRef = getRef(RefType.CHAT);
    }

    /**
     * Appends a message under the room's node; push keys keep the messages in sending order.
     */
    public final void sendMessage(String roomId, String message, String senderUid) {
        chatRef.child(roomId).push().setValue(new com.tortator.ourtalk.model.ChatModel(message, senderUid));
    }
}
