/*
 * Watches AvailableRoom and sends free-talk rooms that still have a free seat, meaning fewer users
 * than max. With no open room it recreates rooms 1 to 4 and sends nothing; that write changes the
 * node again and fires the listener anew. With four or more open rooms it sends them. With one to
 * three it reads the node once and hands the last stored room to RoomCreationListener on the main
 * thread.
 */
package app.realtime.database

import com.tortator.ourtalk.model.RealtimeRoom
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

class FreeTalkRoomListenerJob(private val database: RoomRealtimeDatabase) {
    suspend fun listen(producer: ProducerScope<Result<List<RealtimeRoom>>>) {
        val listener = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                producer.trySendBlocking(Result.failure(error.toException()))
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val list = dataSnapshot.children
                    .map { it.getValue(RealtimeRoom::class.java) }

                val newList = ArrayList<RealtimeRoom>()
                list.forEach { realtimeRoom ->
                    if (realtimeRoom != null && realtimeRoom.users.size < realtimeRoom.max) {
                        newList.add(realtimeRoom)
                    }
                }

                when {
                    // 자리가 남은 방이 하나도 없으면, 1~4번 방을 새로 만든다.
                    newList.isEmpty() -> database.initAvailableRooms()
                    // 자리가 남은 방이 4개 이상이면 그 목록을 전달한다.
                    newList.size >= 4 -> producer.trySendBlocking(Result.success(
                        if (newList.size > 6) {
                            // Trims only when more than six rooms are open: seven open rooms send
                            // indices 0 to 4 (five rooms), while six send all six.
                            newList.subList(0, 5)
                        } else newList
                    ))
                    else -> database.apply {
                        // Takes the last child of the unfiltered list, so it may be a full room.
                        availableRoomRef.get()
                            .addOnCompleteListener(TaskExecutors.MAIN_THREAD,
                                RoomCreationListener(this, list[list.size - 1]))
                    }
                }
            }
        }

        database.availableRoomRef.addValueEventListener(listener)

        producer.awaitClose {
            database.availableRoomRef.removeEventListener(listener)
        }
    }
}
