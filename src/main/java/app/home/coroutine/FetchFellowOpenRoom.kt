/*
 * Loads a fellow's open room by id and passes any non-null result to updateSchedule.
 */
package app.home.coroutine

import com.tortator.ourtalk.view.main.HomeViewModel

suspend fun HomeViewModel.fetchFellowOpenRoom(roomId: Long) {
    val room = fellowFirestoreDatabase.getOpenRoom(roomId)
    room?.let { HomeViewModel.updateSchedule(this, it) }
}
