/*
 * Loads a fellow's upcoming schedule and publishes it, null included.
 */
package app.home.coroutine

import com.tortator.ourtalk.view.main.HomeViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun HomeViewModel.loadFellowComingScheduleJob(id: Long) {
    val schedule = fellowFirestoreDatabase.getFellowComingSchedule(id)
    selectedScheduleState.value = schedule
    schedule?.let {
        // Launched separately because collecting the room stream here would suspend and hold back
        // handleScheduleTimeLeft.
        viewModelScope.launch { listenMyComingRoomJob(it) }
        handleScheduleTimeLeft(it)
    }
}
