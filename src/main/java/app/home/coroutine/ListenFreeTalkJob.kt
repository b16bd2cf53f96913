/*
 * Collects the free-talk room stream while the app is in the foreground, publishing non-empty room
 * lists and asking the database to set up rooms otherwise.
 */
package app.home.coroutine

import com.tortator.ourtalk.view.main.HomeViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile

suspend fun HomeViewModel.listenFreeTalkJob() {
    roomRealtimeDatabase.listenFreeTalkRoom()
        .takeWhile { !isAppInBackground }
        .collect { result ->
            result.fold(
                onSuccess = { rooms ->
                    if (rooms != null && rooms.isNotEmpty()) {
                        realtimeRoomsState.value = rooms
                    } else {
                        roomRealtimeDatabase.initAvailableRooms()
                    }
                },
                onFailure = { it.printStackTrace() }
            )
        }
}
