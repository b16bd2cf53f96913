/*
 * Finds the other member of the given room and publishes their simplified profile to
 * mutablePartner.
 */
package app.chat.partner

import com.tortator.ourtalk.model.getUserSimple
import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatViewModel

suspend fun RegisterPartnerChatViewModel.setRoomIdCoroutine(roomId: String) {
    val userInfo = userInfoController.getCurrentUser() ?: return
    // Uses the roomId parameter, which shadows the view model's own roomId.
    val otherUserId = getOtherUserId(roomId, userInfo.uid)
    userFirestoreDatabase.getUserInfoByUid(otherUserId)?.let {
        mutablePartner.value = it.getUserSimple()
    }
}
