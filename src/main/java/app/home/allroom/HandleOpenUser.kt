/*
 * Publishes a tapped user so their profile can open; it is skipped when no current user resolves
 * or the uid is the user's own.
 */
package app.home.allroom

import com.tortator.ourtalk.model.UserSimple
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomViewModel

internal suspend fun AllComingRoomViewModel.handleOpenUser(userSimple: UserSimple) {
    val currentUser = currentUser ?: userInfoController.getCurrentUser()
    if (currentUser != null && userSimple.uid != currentUser.uid)
        userSimpleMutable.value = userSimple
}
