/*
 * Toggles the current user's follow on a schedule. It first resolves the user and turns away the
 * schedule's owner with a message. If the uid is already among the followers, the user is removed
 * locally, in the realtime database, through a notification and from the following store.
 * Otherwise a clash check runs before the same steps add the user. The callback gets the new
 * follow state.
 */
package app.home.allroom

import androidx.lifecycle.viewModelScope
import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.addFollower
import com.tortator.ourtalk.model.createCopy
import com.tortator.ourtalk.model.getListFollower
import com.tortator.ourtalk.model.UserInfoKt.getUserSimple
import com.tortator.ourtalk.model.removeFollower
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomViewModel
import kotlinx.coroutines.withContext

internal suspend fun AllComingRoomViewModel.handleFollowingSchedule(
    schedule: Schedule, callback: (Boolean) -> Unit
) {
    val currentUser = currentUser ?: userInfoController.getCurrentUser()
    // With no resolvable user it returns without calling callback, so the caller never gets a
    // state.
    if (currentUser == null) return
    if (schedule.userSimple.uid == currentUser.uid) {
        messageMutable.value = "You can not follow your room"
        return
    }
    val room = schedule.createCopy()
    // The uid is searched as text inside the follower list's string form, so any follower entry
    // whose text contains the uid counts as following.
    if (room.getListFollower().toString().contains(currentUser.uid)) {
        // already following: unfollow the room
        room.removeFollower(getUserSimple(currentUser))
        roomRealtimeDatabase.removeFollower(room, getUserSimple(currentUser))
        cloudMessagingController.sendFellowNotifyScheduleFollowed(
            getUserSimple(currentUser), room, false
        )
        userFollowingDatabase.deleteSchedule(currentUser.uid, room)
        callback(false)
    } else {
        // not following yet: follow the room
        val isAbleToFollow = withContext(viewModelScope.coroutineContext) {
            isAbleToFollowSchedule(schedule = room)
        }
        // A clash leaves the room unfollowed, so callback reports false before the message is
        // posted.
        if (!isAbleToFollow) {
            callback(false)
            messageMutable.value = "You have other room at this time"
            return
        }
        room.addFollower(getUserSimple(currentUser))
        roomRealtimeDatabase.addFollower(room, getUserSimple(currentUser))
        cloudMessagingController.sendFellowNotifyScheduleFollowed(
            getUserSimple(currentUser), room, true
        )
        userFollowingDatabase.saveSchedule(currentUser.uid, room)
        callback(true)
    }
}
