/*
 * Turns each snapshot of one coming room into a Schedule result sent to the producer. Database
 * cancellation is sent as a failure result. A snapshot that does not map to a Schedule sends
 * nothing.
 */
package app.realtime.database

import com.tortator.ourtalk.model.Schedule
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class MyComingRoomValueListener(private val producer: ProducerScope<Result<Schedule>>) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        producer.trySendBlocking(Result.failure(error.toException()))
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // A missing node makes getValue return null, so deleting the room sends no update.
        dataSnapshot.getValue(Schedule::class.java)?.apply {
            producer.trySendBlocking(Result.success(this))
        }
    }
}
