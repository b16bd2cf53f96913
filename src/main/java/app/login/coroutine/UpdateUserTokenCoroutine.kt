package app.login.coroutine

import com.tortator.ourtalk.view.login.LoginViewModel

/**
 * A coroutine to retrieve the device messaging token and store it for the user.
 */
internal suspend fun LoginViewModel.updateUserTokenCoroutine(userID: String) {
    // The token is fetched first because storing needs it under userID.
    val userToken = cloudMessagingController.getDeviceMessagingToken()
    cloudMessagingController.storeDeviceToken(userID, userToken)
}
