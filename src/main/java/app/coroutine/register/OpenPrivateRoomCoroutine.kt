/*
 * Creates a private room for the user and the loaded partner, notifies the partner, then navigates
 * into the room.
 */
package app.coroutine.register

import com.tortator.ourtalk.model.PrivateRoom
import com.tortator.ourtalk.model.getUserSimple
import com.tortator.ourtalk.view.register_partner.RegisterPartnerViewModel

suspend fun RegisterPartnerViewModel.openPrivateRoomCoroutine() {
    val userInfo = userInfoController.getCurrentUser()
    if (userInfo != null) {
        val partnerInfo = this.userInfo.value ?: return
        val id = RegisterPartnerViewModel.sortedPairKey(this, userInfo.uid, partnerInfo.uid)
        val room = PrivateRoom(id, userInfo.getUserSimple())
        // Set before notifying and navigating, so the wait message is already published when the
        // room opens.
        mutableMessage.value = "Waiting for ${partnerInfo.name} come to your room"
        cloudMessagingController.sendNotifyJoinPartnerRoom(id, partnerInfo.uid, userInfo.getUserSimple())
        navigator.openPrivateRoom(room)
    }
}
