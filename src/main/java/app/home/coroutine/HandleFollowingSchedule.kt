/*
 * Toggles the current user's follow on a schedule and reports through callback, which gets true
 * only when a follow goes through. An owner is refused with a message. A user who already follows
 * is unfollowed. Otherwise scheduleFollowCheckCoroutine must report no clashing room before the
 * follower is added.
 */
package app.home.coroutine

import androidx.lifecycle.viewModelScope
import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.createCopy
import com.tortator.ourtalk.model.addFollower
import com.tortator.ourtalk.model.getListFollower
import com.tortator.ourtalk.model.removeFollower
import com.tortator.ourtalk.model.getUserSimple
import com.tortator.ourtalk.view.main.HomeViewModel
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.handleFollowingSchedule(schedule: Schedule, callback: (Boolean) -> Unit) {
    // If no user is found, the function returns without invoking callback; the own-room case below
    // also skips callback.
    val currentUser = currentUser ?: userInfoController.getCurrentUser() ?: return

    // Check if the user is trying to follow their own room
    if (schedule.userSimple.uid == currentUser.uid) {
        mutableMessage.value = "You can not follow your room"
        return
    }

    // Follower changes are made on this copy, not on the schedule argument.
    val scheduleCopy = schedule.createCopy()

    // Check if the user is already following the schedule
    if (scheduleCopy.getListFollower().toString().contains(currentUser.uid, ignoreCase = false)) {
        scheduleCopy.removeFollower(currentUser.getUserSimple())
        userController.unfollowSchedule(scheduleCopy, currentUser)
        callback(false) // Unfollowed
    } else {
        // Check for room availability
        val canFollow = withContext(viewModelScope.coroutineContext) {
            scheduleFollowCheckCoroutine(scheduleCopy)
        }
        if (!canFollow) {
            callback(false)
            mutableMessage.value = "You have other room at this time"
        } else {
            scheduleCopy.addFollower(currentUser.getUserSimple())
            userController.followSchedule(scheduleCopy, currentUser)
            callback(true) // Followed
        }
    }
}
