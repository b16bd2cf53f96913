/*
 * Streams every message of one chat room as a Flow of Result values. The listener is attached when
 * collection starts and detached in awaitClose when the collector cancels or the channel closes.
 * Only additions are forwarded: onChildAdded first delivers the existing children, then each new
 * one, while edits, removals and moves are ignored.
 */
package app.realtime.database

import com.tortator.ourtalk.model.ChatModel
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun ChatRefs.listenCurrentChatRoom(roomId: String): Flow<Result<ChatModel>> = callbackFlow {
    val node = chatRef.child(roomId)
    val listener = ChatChildListener(this)
    node.addChildEventListener(listener)
    awaitClose {
        node.removeEventListener(listener)
    }
}

private class ChatChildListener(
    private val flowScope: ProducerScope<Result<ChatModel>>
) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val msg = snapshot.getValue(ChatModel::class.java)
        // A snapshot that reads as a null ChatModel is skipped.
        if (msg != null) {
            // trySend does not suspend; if the channel buffer is full, the message is dropped.
            flowScope.trySend(Result.success(msg))
        }
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onCancelled(error: DatabaseError) {
        // The collector gets the failure as a value, then the flow ends.
        flowScope.trySend(Result.failure(error.toException()))
        flowScope.close()
    }
}
