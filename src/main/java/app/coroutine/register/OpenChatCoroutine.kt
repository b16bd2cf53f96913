package app.coroutine.register

import com.tortator.ourtalk.view.register_partner.RegisterPartnerViewModel

suspend fun RegisterPartnerViewModel.OpenChatCoroutine() {
    val userInfo = userInfoController.getCurrentUser()
    if (userInfo != null) {
        // Nothing opens until partner info has loaded into partnerInformation.
        val userInfo2 = this.userInfo.value ?: return
        val chatKey = RegisterPartnerViewModel.sortedPairKey(this, userInfo.uid, userInfo2.uid)
        navigator.openRegisterPartnerChat(chatKey)
    }
}
