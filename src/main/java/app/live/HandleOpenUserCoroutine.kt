/*
 * Opens another user's profile through the navigator; tapping the current user, or having no
 * signed-in user, does nothing.
 */
package app.live

import com.tortator.ourtalk.model.UserSimple
import com.tortator.ourtalk.view.live.LiveViewModel

suspend fun handleOpenUser(
    viewModel: LiveViewModel,
    user: UserSimple,
) {
    viewModel.userInfoController.getCurrentUser()?.let { auth ->
        if (user.uid != auth.uid) {
            viewModel.navigator.openUserProfile(user)
        }
    }
}
