package app.login.coroutine

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.view.login.LoginViewModel
import kotlinx.coroutines.launch

/**
 * A coroutine to handle user info.
 * 1. Save current userID to shared preferences.
 * 2. Load the stored user info and insert it to the user info controller.
 * 3. Update the messaging token of the user.
 * 4. Mark the login as done after a short delay.
*/
internal suspend fun LoginViewModel.handleUserInfoCoroutine(userInfo: UserInfo) {
    val currentUserID = userInfo.uid
    // Written first, so the id is stored even if the remote lookup below throws.
    sharedPrefManager.putString("cur_us_id", currentUserID)

    val currentUserInfo = userFirestoreDatabase.getCurrentUserInfo(userInfo)
    if (currentUserInfo != null) {
        userInfoController.insertUser(currentUserInfo)
    } else {
        userInfoController.insertUser(userInfo) // If there is no stored user info, insert the given user info as default.
        userFirestoreDatabase.saveUserInfo(userInfo)
    }
    // Launched separately, so login completion does not wait for the token update.
    this.viewModelScope.launch { updateUserTokenCoroutine(currentUserID) }

    /**
     * Mark the login as done after a short delay.
     */
    Handler(Looper.getMainLooper()).postDelayed({
        // Set from the main looper, as LiveData.value requires, 500 ms after the user info is
        // handled.
        this.loginState.value = true
    }, 500L)
}
