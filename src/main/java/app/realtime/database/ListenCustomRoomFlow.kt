/*
 * Streams the whole list of custom rooms and emits the full list again whenever anything under the
 * custom room node changes. Each direct child is read as a CustomRoom, and children that read as
 * null are dropped, so an empty node emits an empty list.
 */
package app.realtime.database

import com.tortator.ourtalk.model.CustomRoom
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun CustomRoomRealtimeDatabase.listenCustomRoom(): Flow<Result<List<CustomRoom>>> = callbackFlow {
    val listener = CustomRoomsListener(this)
    customRoomRef.addValueEventListener(listener)
    awaitClose { customRoomRef.removeEventListener(listener) }
}

private class CustomRoomsListener(
    private val flowScope: ProducerScope<Result<List<CustomRoom>>>
) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val list = dataSnapshot.children.map { it.getValue(CustomRoom::class.java) }.filterNotNull()
        flowScope.trySend(Result.success(list))
    }

    override fun onCancelled(error: DatabaseError) {
        // The error is sent as a value, and the flow stays open.
        flowScope.trySend(Result.failure(error.toException()))
    }
}
