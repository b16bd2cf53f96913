/*
 * Loads a followed user's open room and passes any non-null result to updateSchedule.
 */
package app.home.coroutine

import com.tortator.ourtalk.view.main.HomeViewModel

suspend fun HomeViewModel.fetchUserOpenRoom(userId: String) {
    val room = userFollowingFirestoreDatabase.getOpenRoom(userId)
    room?.let { HomeViewModel.updateSchedule(this, it) }
}
