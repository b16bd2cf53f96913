/*
 * Loads a fellow by id and marks whether the current user follows it, then publishes the fellow to
 * the view model. If no fellow is found, nothing is published.
 */
package app.ui.profile

import com.tortator.ourtalk.model.isFollowing
import com.tortator.ourtalk.view.user.UserProfileViewModel

internal class FetchFellowInfoCoroutine(
    private val model: UserProfileViewModel,
    private val fellowId: Long
) {
    suspend operator fun invoke() {
        val userInfo = model.userInfoController.getCurrentUser()

        val fellow = model.fellowFirestoreDatabase.getFellowById(fellowId)

        fellow?.let {
            if (userInfo != null) {
                // With no signed-in user this step is skipped and the follow flag keeps its loaded
                // value.
                it.isFollowing = it.isFollowing(userInfo.uid)
            }
            model.mutableFellow.value = it
        }
    }
}
