/*
 * Writes a schedule's id, start time, topic, owner and member cap under its opened-room node, then
 * collects that room's updates and publishes each one to openedRoomState.
 */
package app.home.coroutine

import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.isRunning
import com.tortator.ourtalk.view.main.HomeViewModel
import app.realtime.database.fetchOpenedRoomCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

suspend fun HomeViewModel.fetchDetailOpenRoom(schedule: Schedule) {
    roomRealtimeDatabase.openedRoomRef.child(schedule.id.toString()).apply {
        child("roomIds").setValue(schedule.id)
        child("startTime").setValue(schedule.timeStart)
        child("topic").setValue(schedule.topic)
        child("userSimple").setValue(schedule.userSimple)
        child("max").setValue(schedule.maxMember)
    }


    // collect suspends the caller while the flow keeps emitting; failed results are skipped
    // without touching the state.
    fetchOpenedRoomCoroutine(roomRealtimeDatabase, schedule.id).collect { result ->
            val room = result.getOrNull() ?: return@collect
            // The schedule's start time overrides whatever start time the stored room holds.
            room.startTime = schedule.timeStart
            // Each emission for a room not yet running launches a countdown that replaces the last.
            if (!room.isRunning) {
                // The countdown runs in a new Default scope, so cancelling viewModelScope does not
                // cancel it.
                CoroutineScope(Dispatchers.Default).launch {
                    RoomTimeLeftCoroutine(this@fetchDetailOpenRoom, room, null).invoke(this, null)
                }
            }
            openedRoomState.value = room
        }
}
