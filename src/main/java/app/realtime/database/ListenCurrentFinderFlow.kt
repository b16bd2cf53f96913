/*
 * Emits whether a finder entry exists for a room and emits again on every change to that node. The
 * node sits under GLOBAL or under the current time zone's key. That choice is made once, when
 * collection starts.
 */
package app.realtime.database

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import app.ui.style.TimeFormatter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun PartnerRealtimeDatabase.listenCurrentFinder(isGlobal: Boolean, roomId: String): Flow<Result<Boolean>> = callbackFlow {
    val listener = FinderValueListener(this)
    val ref = partnerRef.child(if (isGlobal) "GLOBAL" else TimeFormatter.getCurrentTimeZone())
        .child(roomId)
    ref.addValueEventListener(listener)
    awaitClose {
        ref.removeEventListener(listener)
    }
}

private class FinderValueListener(
    private val flowScope: ProducerScope<Result<Boolean>>
) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        flowScope.trySend(Result.success(dataSnapshot.exists()))
    }

    override fun onCancelled(error: DatabaseError) {
        // Unlike the chat flow, the channel stays open after this error.
        flowScope.trySend(Result.failure(error.toException()))
    }
}
