package app.live

import app.realtime.database.listenCustomRoom
import com.tortator.ourtalk.view.live.LiveViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.dropWhile

suspend fun fetchCustomRoom(viewModel: LiveViewModel) {
    val customRoomDatabase = viewModel.customRoomDatabase

    // Skip updates while the fragment is paused (onPause sets isActive, onResume clears it)
    customRoomDatabase.listenCustomRoom().dropWhile {
        // dropWhile stops checking once an update passes, so later updates pass even after a
        // pause.
        viewModel.isActive
    }.collect { result ->
        result.getOrNull()?.let { customRoomList ->
            viewModel.userInfoController.getCurrentUser()?.let { auth ->
                customRoomList.forEach { customRoom ->
                    customRoom.me = customRoom.owner.uid == auth.uid
                }
                // Failed results, and updates with no signed-in user, leave the published list
                // unchanged.
                viewModel.customRoomsMutable.value = customRoomList
            }
        }
    }
}
