/*
 * Picks the intro screen's next step: with no current user it sets step 0; otherwise it stores the
 * device messaging token, then sets step 0 for an empty uid, or refreshes the local user from
 * Firestore and posts IntroStartTask to the main thread after 500 ms.
 */
package app.intro

import android.os.Handler
import android.os.Looper
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.view.intro.IntroViewModel

suspend fun startChecking(viewModel: IntroViewModel) {
    val auth: UserInfo = viewModel.userInfoController.getCurrentUser() ?: run {
        viewModel.stepMutable.value = 0
        return
    }

    val token: String = viewModel.cloudMessagingController.getDeviceMessagingToken()
    viewModel.cloudMessagingController.storeDeviceToken(auth.uid, token)

    if (auth.uid.isNotEmpty()) {
        val user: UserInfo? = viewModel.userFirestoreDatabase.getCurrentUserInfo(auth)
        if (user == null) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(IntroStartTask(viewModel), 500L)
            return
        } else {
            // Replaced only when the stored copy differs.
            if (user != auth) {
                viewModel.userInfoController.updateUser(user)
            }
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(IntroStartTask(viewModel), 500L)
        }
    } else {
        viewModel.stepMutable.value = 0
    }
}
