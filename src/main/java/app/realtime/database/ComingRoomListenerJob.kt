/*
 * Streams the upcoming schedules under ComingRoom into a callback-flow producer, each with fresh
 * user info. A Realtime Database value listener takes every change and launches a main-thread
 * coroutine. That coroutine looks up each schedule's user on the Default dispatcher and sends the
 * finished list. Database errors are sent as failures, and awaitClose detaches the listener once
 * the flow closes.
 */
package app.realtime.database

import com.tortator.ourtalk.model.Schedule
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

class ComingRoomListenerJob(
    private val database: RoomRealtimeDatabase,
    private val limitToLast: Boolean
) {
    suspend fun listen(producer: ProducerScope<Result<List<Schedule>>>) {
        val postListener = object : ValueEventListener {
            // The latest change's coroutine. A newer change cancels it, so an older list is never
            // sent after a newer one.
            private var latest: Job? = null

            override fun onCancelled(error: DatabaseError) {
                producer.trySendBlocking(Result.failure(error.toException()))
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                latest?.cancel()
                latest = CoroutineScope(Dispatchers.Main).launch {
                    val schedules = dataSnapshot
                        .children.map { it.getValue(Schedule::class.java) }
                    // The `+ Job()` gives this block its own job, so it is not a child of the
                    // launched coroutine.
                    val list = withContext(Dispatchers.Default + Job()) {
                        val result = ArrayList<Schedule>()
                        for (schedule in schedules) {
                            // Children that could not be mapped to a Schedule are skipped.
                            if (schedule != null) {
                                val simple = database.userFirestoreDatabase
                                    .getUserSimpleByUid(schedule.userSimple.uid)
                                // If the lookup finds no user, the schedule keeps the userSimple
                                // it was stored with and is still included.
                                if (simple != null) schedule.userSimple = simple
                                result.add(schedule)
                            }
                        }
                        result
                    }
                    producer.trySendBlocking(Result.success(list))
                }
            }
        }

        // 지금부터 15분 뒤의 시각
        val current = System.currentTimeMillis() + 900000L
        // Keys are ordered as strings from the future timestamp; limitToLast(5) keeps the five
        // highest keys in that range.
        if (limitToLast) {
            database.comingRoom.orderByKey()
                .startAt(current.toString())
                .limitToLast(5).addValueEventListener(postListener)
        } else {
            database.comingRoom.orderByKey()
                .startAt(current.toString())
                .addValueEventListener(postListener)
        }

        // Suspends until the collector stops, then removes the same listener object.
        producer.awaitClose {
            database.comingRoom.removeEventListener(postListener)
        }

    }
}
