/*
 * Caches the resolved user in currentUser; a null lookup leaves the field as it was.
 */
package app.home.allroom

import com.tortator.ourtalk.view.home.allRoom.AllComingRoomViewModel

internal suspend fun AllComingRoomViewModel.requestCurrentUserData() {
    val user = currentUser ?: userInfoController.getCurrentUser()
    if (user != null)
        currentUser = user
}
