package app.realtime.database;

import com.tortator.ourtalk.model.ChatModel;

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

    /**
     * Adds the message under the room's node; push keys keep the messages in sending order.
     */
    public final void sendMessage(String roomId, String message, String senderUid) {
        ChatModel chat = new ChatModel();
        chat.setMessage(message);
        chat.setSenderUid(senderUid);
        chatRef.child(roomId).push().setValue(chat);
    }
}
