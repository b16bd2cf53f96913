/*
 * Opens the chat with the loaded partner, keyed from both users' uids.
 */
package app.coroutine.register

import com.tortator.ourtalk.view.register_partner.RegisterPartnerViewModel

suspend fun RegisterPartnerViewModel.openChatCoroutine() {
    val userInfo = userInfoController.getCurrentUser()
    if (userInfo != null) {
        // Nothing opens until partner info has loaded into userInfo.
        val partnerInfo = this.userInfo.value ?: return
        // Built by the same call as the private room id in openPrivateRoomCoroutine.
        val chatKey = RegisterPartnerViewModel.sortedPairKey(this, userInfo.uid, partnerInfo.uid)
        navigator.openRegisterPartnerChat(chatKey)
    }
}
