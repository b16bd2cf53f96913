package app.home.coroutine

import com.tortator.ourtalk.view.main.HomeViewModel
import kotlinx.coroutines.flow.takeWhile

/**
 * Listens to the coming rooms while the app is not in the background.
 */
suspend fun HomeViewModel.listenComingRoomCoroutine() {
    val comingLiveRooms = roomRealtimeDatabase.listenComingRoom(true)
    // Checked on each emission. The first one seen while backgrounded ends collection, and
    // listening again needs a new call.
    comingLiveRooms.takeWhile {
        !isAppInBackground
    }.collect(
        ComingRoomFlowCollector(this)
    )
}
