/*
 * Creates a fellow request with the given description for the current user, if there is one.
 */
package app.fellow.request.coroutine

import com.tortator.ourtalk.view.request.FellowRequestViewModel

suspend fun FellowRequestViewModel.fellowRequestCoroutine(description: String) {
    val userInfo = userInfoController.getCurrentUser() ?: return
    userFirestoreDatabase.createFellowRequest(description, userInfo)
}
