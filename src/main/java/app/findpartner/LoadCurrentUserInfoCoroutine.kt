/*
 * Publishes the current user to userInfoMutable; a null user keeps the previous value.
 */
package app.findpartner

import com.tortator.ourtalk.view.find_partner.PartnerRoomViewModel

suspend fun PartnerRoomViewModel.loadCurrentUserInfoCoroutine() {
    val user = userInfoController.getCurrentUser()
    if (user != null) {
        userInfoMutable.value = user
    }
}
