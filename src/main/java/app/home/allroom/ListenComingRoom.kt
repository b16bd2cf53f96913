/*
 * Collects the realtime stream of coming rooms into comingSchedulesMutable, and skips emissions
 * that fail (after printing the error) or hold null. Before a non-empty list is published, a room
 * is marked OWNER when its idFellow matches the user's fellowId. It is marked FOLLOWED when the
 * uid appears in its follower list text, and other rooms keep their existing buttonType.
 */
package app.home.allroom

import com.tortator.ourtalk.model.ButtonTye
import com.tortator.ourtalk.model.getListFollower
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomViewModel
import kotlinx.coroutines.flow.collect

internal suspend fun AllComingRoomViewModel.listenComingRoom() {
    roomRealtimeDatabase.listenComingRoom(false)
        .collect {
            if (it.exceptionOrNull() != null) {
                it.exceptionOrNull()?.printStackTrace()
                return@collect
            }
            val rooms = it.getOrNull() ?: return@collect
            // An empty list is published at once, which clears the shown rooms without a user
            // lookup.
            if (rooms.isEmpty()) {
                comingSchedulesMutable.value = rooms
                return@collect
            }
            val currentUser = currentUser ?: userInfoController.getCurrentUser()
            if (currentUser != null) {
                rooms.forEach { schedule ->
                    schedule.buttonType = when {
                        schedule.idFellow == currentUser.fellowId -> ButtonTye.OWNER
                        schedule.getListFollower().toString().contains(currentUser.uid) -> ButtonTye.FOLLOWED
                        else -> return@forEach
                    }
                }
            }
            comingSchedulesMutable.value = rooms
        }
}
