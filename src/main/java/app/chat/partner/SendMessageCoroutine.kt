/*
 * Writes a message to the room as the current user, then notifies the other member; nothing
 * happens without a current user.
 */
package app.chat.partner

import com.tortator.ourtalk.model.getUserSimple
import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatViewModel

suspend fun RegisterPartnerChatViewModel.sendMessageCoroutine(msg: String) {
    val userInfo = userInfoController.getCurrentUser() ?: return
    // The recipient is the room member other than the sender.
    val otherUserId = getOtherUserId(getRoomId(), userInfo.uid)
    chatRealtimeDatabase.sendMessage(roomId, msg, userInfo.uid)
    cloudMessagingController.sendMessagesNotify(roomId, msg, otherUserId, userInfo.getUserSimple())
}
