/*
 * Watches the single ComingRoom child keyed by the schedule's id. It forwards each change through
 * MyComingRoomValueListener until the flow closes, then removes that listener from the same child.
 */
package app.realtime.database

import com.tortator.ourtalk.model.Schedule
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class MyComingRoomListenerJob(
    private val database: RoomRealtimeDatabase,
    private val schedule: Schedule
) {
    suspend fun listen(producer: ProducerScope<Result<Schedule>>) {
        val listener = MyComingRoomValueListener(producer)

        database.comingRoom.child(schedule.id.toString()).addValueEventListener(listener)

        producer.awaitClose {
            database.comingRoom.child(schedule.id.toString()).removeEventListener(listener)
        }
    }
}
