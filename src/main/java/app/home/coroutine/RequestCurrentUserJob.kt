/*
 * Resolves the current user, caches and publishes it, starts role-specific loading in
 * viewModelScope, then updates online status on the IO dispatcher.
 */
package app.home.coroutine

import androidx.lifecycle.viewModelScope
import com.tortator.ourtalk.model.UserType
import com.tortator.ourtalk.model.userType
import com.tortator.ourtalk.view.main.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.requestCurrentUserJob() {
    val user = currentUser ?: userInfoController.getCurrentUser()
    if (user == null) return
    currentUser = user
    userInfoState.value = user
    if (user.userType == UserType.FELLOW) {
        // A fellow whose fellowId is -1 goes to initFellowData instead of the room refresh and
        // open-room fetch.
        if (user.fellowId != -1L) {
            user.fellowId.let { HomeViewModel.refreshRoom(this, it) }
            val fid = user.fellowId
            viewModelScope.launch { fetchFellowOpenRoom(fid) }
        } else {
            viewModelScope.launch { initFellowData(user) }
        }
    } else {
        val uid = user.uid
        viewModelScope.launch { fetchUserOpenRoom(uid) }
    }
    // The launched jobs run concurrently, so this update does not wait for them to finish.
    withContext(Dispatchers.IO) { UpdateOnlineStatusCoroutine(this@requestCurrentUserJob, user, null).invoke(this, null) }
}
