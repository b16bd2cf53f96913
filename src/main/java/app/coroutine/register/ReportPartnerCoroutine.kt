/*
 * Files a report against the loaded partner, unpairs the two users, then resets the registration
 * status and posts a thank-you message.
 */
package app.coroutine.register

import com.tortator.ourtalk.model.RegisterPartnerStatus
import com.tortator.ourtalk.model.ReportUser
import com.tortator.ourtalk.model.getUserSimple
import com.tortator.ourtalk.view.register_partner.RegisterPartnerViewModel

suspend fun RegisterPartnerViewModel.reportPartnerCoroutine(title: String, content: String) {
    val userInfo = userInfoController.getCurrentUser()
    val partnerInfo = this.userInfo.value
    if (userInfo != null && partnerInfo != null) {
        val report = ReportUser(userInfo.uid, partnerInfo.uid, title, content)
        // Called twice with the arguments swapped, so each user's side of the pairing is removed.
        userFirestoreDatabase.unregisterPartner(userInfo.getUserSimple(),
            partnerInfo.getUserSimple())
        userFirestoreDatabase.unregisterPartner(partnerInfo.getUserSimple(),
            userInfo.getUserSimple())
        userFirestoreDatabase.reportUser(report)
    }

    // Runs even if the user or partner is null, in which case no report is filed.
    mutableRegisterStatus.value = RegisterPartnerStatus.NONE
    mutableMessage.value = "Thank you for your report"
}
