/*
 * Streams updates for one schedule into selectedScheduleState until an emission arrives while the
 * screen is paused.
 */
package app.home.coroutine

import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.view.main.HomeViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile

suspend fun HomeViewModel.listenMyComingRoomJob(schedule: Schedule) {
    roomRealtimeDatabase.listenMyComingRoom(schedule)
        .takeWhile { !isScreenPaused }
        .collect { result ->
            result.onSuccess {
                selectedScheduleState.value = it
            }
        }
}
