/*
 * Streams one room's live value from the realtime database as a Flow of Result values.
 * fetchOpenedRoomCoroutine builds a callbackFlow and hands its producer to the class, whose invoke
 * attaches a listener to the roomId child of openedRoomRef. The listener turns each data change
 * into a success and a cancellation into a failure. awaitClose keeps the flow open until the
 * collector stops, then detaches the same listener from the same child.
 */
package app.realtime.database

import com.tortator.ourtalk.model.OpenedRoom
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow

fun fetchOpenedRoomCoroutine(owner: RoomRealtimeDatabase, roomId: Long) = callbackFlow<Result<OpenedRoom>> { FetchOpenedRoomCoroutine(owner, roomId)(this) }

class FetchOpenedRoomCoroutine(
    private val owner: RoomRealtimeDatabase,
    private val roomId: Long
) {
    suspend operator fun invoke(producer: ProducerScope<Result<OpenedRoom>>) {
        val listener = OpenedRoomValueListener(producer)
        owner.openedRoomRef.child("$roomId").addValueEventListener(listener)

        // Keeps listening until the channel closes, then detaches the listener
        producer.awaitClose { owner.openedRoomRef.child("$roomId").removeEventListener(listener) }
    }

    private class OpenedRoomValueListener(private val producer: ProducerScope<Result<OpenedRoom>>) : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            // The failure is only sent; the channel is not closed here, so ending collection after
            // an error is up to the collector.
            producer.trySendBlocking(Result.failure(error.toException()))
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val value = dataSnapshot.getValue(OpenedRoom::class.java)
            // A snapshot that cannot be read as an OpenedRoom, for example when the child is
            // absent or deleted, emits nothing rather than a failure.
            if (value != null) {
                producer.trySendBlocking(Result.success(value))
            }
        }
    }
}
