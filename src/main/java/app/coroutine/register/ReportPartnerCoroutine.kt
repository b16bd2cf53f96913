package app.coroutine.register

import com.tortator.ourtalk.model.RegisterPartnerStatus
import com.tortator.ourtalk.model.ReportUser
import com.tortator.ourtalk.model.getUserSimple
import com.tortator.ourtalk.view.register_partner.RegisterPartnerViewModel

suspend fun RegisterPartnerViewModel.ReportPartnerCoroutine(title: String, content: String) {
    val userInfo = userInfoController.getCurrentUser()
    val userInfo2 = this.userInfo.value
    if (userInfo != null && userInfo2 != null) {
        val report = ReportUser(userInfo.uid, userInfo2.uid, title, content)
        // The pairing is removed in both directions before the report is filed.
        userFirestoreDatabase.unregisterPartner(userInfo.getUserSimple(),
            userInfo2.getUserSimple())
        userFirestoreDatabase.unregisterPartner(userInfo2.getUserSimple(),
            userInfo.getUserSimple())
        userFirestoreDatabase.reportUser(report)
    }

    // The status resets and the thanks appear even when either user is missing and nothing was
    // reported.
    mutableRegisterStatus.value = RegisterPartnerStatus.NONE
    mutableMessage.value = "Thank you for your report"
}
