/*
 * Builds the day's schedule list from the user's own fellow schedule, if any, plus schedules of
 * those they follow, then publishes it.
 */
package app.home.coroutine

import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.userSimple
import com.tortator.ourtalk.view.main.HomeViewModel

suspend fun HomeViewModel.loadUserScheduleByDateJob(date: Long) {
    // With no user, returns early and leaves schedulesState unchanged.
    val user = currentUser ?: userInfoController.getCurrentUser() ?: return
    val list = mutableListOf<Schedule>()
    if (user.fellowId != -1L) {
        fellowFirestoreDatabase.loadScheduleByDateTime(user.fellowId, date)
            ?.let {
                it.userSimple = user.userSimple
                list.add(it)
            }
    }
    userFollowingFirestoreDatabase.loadScheduleByDateTime(user.uid, date)
        ?.let { list.addAll(it.toList()) }
    schedulesState.value = list
}
