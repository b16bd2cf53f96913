/*
 * Asks the user's loaded following schedules whether this schedule can be added; it answers true
 * when no user resolves or no list loads.
 */
package app.home.allroom

import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.isAbleToAdd
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomViewModel

internal suspend fun AllComingRoomViewModel.isAbleToFollowSchedule(schedule: Schedule): Boolean {
    val currentUser = currentUser ?: userInfoController.getCurrentUser() ?: return true
    return userFollowingDatabase.loadAllFollowingSchedule(currentUser.uid, false)?.isAbleToAdd(schedule)
        ?: true
}
