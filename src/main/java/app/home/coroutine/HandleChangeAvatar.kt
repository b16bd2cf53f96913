/*
 * After a successful upload, sets the image path as the user's avatar locally, in Firestore and in
 * userInfoState.
 */
package app.home.coroutine

import com.tortator.ourtalk.view.main.HomeViewModel
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

suspend fun FileUrlCallback.handleChangeAvatar(isSuccess: Boolean, imagePath: String) {
    if (!isSuccess) return

    userInfo.avatar = imagePath
    viewModel.userInfoController.updateUser(userInfo)
    // Only the avatar field is changed, and the returned write task is not awaited.
    Firebase.firestore.collection(viewModel.userFirestoreDatabase.userCollection).document(userInfo.uid).update("avatar", imagePath)
    viewModel.userInfoState.value = userInfo
}
