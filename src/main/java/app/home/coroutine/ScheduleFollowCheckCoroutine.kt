package app.home.coroutine

import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.FellowKt.isAbleToAdd
import com.tortator.ourtalk.view.main.HomeViewModel

/**
 * Coroutine to check if the user is able to follow the schedule,
 * based on the schedules the user already follows.
 */
suspend fun HomeViewModel.scheduleFollowCheckCoroutine(
    schedule: Schedule
) : Boolean {

    // Falls back to the controller's user when currentUser is null. With no user at all, following
    // is allowed.
    val userInfo = currentUser ?: userInfoController.getCurrentUser() ?: run {
        // There is no current user, allow it.
        return@scheduleFollowCheckCoroutine true
    }
    val followedSchedule = userFollowingFirestoreDatabase.loadAllFollowingSchedule(userInfo.uid, false)
    // Only a successfully loaded list can reject the schedule. A null result means true.
    val isAbleToAdd = followedSchedule?.let {
        // Check if the schedule is able to add to the list of schedule.
        isAbleToAdd(followedSchedule, schedule)
    } ?: // Can't fetch the following schedule or no result, allow it anyway.
    true
    return isAbleToAdd
}
