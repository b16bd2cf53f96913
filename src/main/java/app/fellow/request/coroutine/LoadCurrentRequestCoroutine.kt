/*
 * Shows the current user's fellow request description; a missing user or request leaves
 * mutableDescription unchanged.
 */
package app.fellow.request.coroutine

import com.tortator.ourtalk.view.request.FellowRequestViewModel

suspend fun FellowRequestViewModel.loadCurrentRequestCoroutine() {
    val userInfo = userInfoController.getCurrentUser() ?: return
    userFirestoreDatabase.getCurrentRequestFellow(userInfo.uid)?.let {
        mutableDescription.value = it.description
    }
}
