/*
 * Files a report from the signed-in user against the profile held by the view model. It then
 * clears loading and posts a thank-you message, even when no report was sent because a user was
 * missing.
 */
package app.ui.profile

import com.tortator.ourtalk.model.ReportUser
import com.tortator.ourtalk.view.user.UserProfileViewModel

internal class ReportUserCoroutine(
    private val model: UserProfileViewModel,
    private val reason: String,
    private val description: String
) {
    suspend operator fun invoke() {
        val userInfo = model.userInfoController.getCurrentUser()

        // model.userInfo holds the reported profile, and its uid becomes the report's target.
        if (userInfo != null && model.userInfo.value != null) {
            val report = ReportUser(
                userInfo.uid, model.userInfo.value!!.uid,
                reason, description
            )

            model.userFirestoreDatabase.reportUser(report)
        }

        model.loading.value = false
        model.mutableMessage.setValue("Thank you for your report",
        )
    }
}
