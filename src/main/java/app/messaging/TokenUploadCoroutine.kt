package app.messaging

/**
 * Stores a refreshed messaging token under the signed-in user; with no user nothing is stored.
 */
suspend fun CloudMessagingController.tokenUploadCoroutine(token: String) {
    val userInfo = userInfoController.getCurrentUser() ?: return
    storeDeviceToken(userInfo.uid, token)
}
