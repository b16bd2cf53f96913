/*
 * Marks the signed-in user as searching for a partner and registers them in the realtime database.
 */
package app.coroutine.register

import com.tortator.ourtalk.model.RegisterPartnerStatus
import com.tortator.ourtalk.model.getUserSimple
import com.tortator.ourtalk.view.register_partner.RegisterPartnerViewModel

suspend fun RegisterPartnerViewModel.registerPartnerCoroutine() {
    val userInfo = userInfoController.getCurrentUser() ?: return
    // Status becomes FINDING before the registration write is made.
    mutableRegisterStatus.value = RegisterPartnerStatus.FINDING
    registerPartnerRealtimeDatabase.registerPartner(userInfo.getUserSimple())
}
