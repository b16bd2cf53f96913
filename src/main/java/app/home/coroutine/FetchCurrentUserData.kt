/*
 * Refreshes the current user from Firestore by uid, saves it locally, then launches
 * requestCurrentUserJob in viewModelScope.
 */
package app.home.coroutine

import androidx.lifecycle.viewModelScope
import com.tortator.ourtalk.view.main.HomeViewModel
import kotlinx.coroutines.launch

suspend fun HomeViewModel.fetchCurrentUserData() {
    // With no user in memory or local storage, nothing is fetched.
    val localUser = currentUser ?: userInfoController.getCurrentUser() ?: return
    val updatedUser = userFirestoreDatabase.getUserInfoByUid(localUser.uid) ?: return
    currentUser = updatedUser
    userInfoController.updateUser(updatedUser)

    viewModelScope.launch { requestCurrentUserJob() }
}
