/*
 * Toggles the current user's follow of a fellow, based on the fellow's follower list. It mirrors
 * the change in the local object, in Firestore and in messaging, then publishes the updated
 * fellow.
 */
package app.ui.profile

import com.tortator.ourtalk.model.Fellow
import com.tortator.ourtalk.model.isFollowing
import com.tortator.ourtalk.model.userSimple
import com.tortator.ourtalk.view.user.UserProfileViewModel

internal class FollowFellowCoroutine(
    private val fellow: Fellow,
    private val model: UserProfileViewModel
) {
    suspend operator fun invoke() {
        val userInfo = model.userInfoController.getCurrentUser()
            ?: return

        val following = fellow.isFollowing(userInfo.uid)

        with(model.userController) {
            val userSimple = userInfo.userSimple
            // An unfollow removes the user from the fellow's side before deleting the user's
            // following entry, while a follow saves the user's side first.
            if (following) {
                fellow.followers.remove(userSimple)
                fellowFirestoreDatabase.removeFollower(fellow.id, userSimple)
                userFollowingFirestoreDatabase.deleteFollowing(userInfo.uid, fellow)
                cloudMessagingController.unfollowFellow(userSimple, fellow.uid)
            } else {
                fellow.followers.add(userSimple)
                userFollowingFirestoreDatabase.saveFollowing(userInfo.uid, fellow)
                fellowFirestoreDatabase.addFollower(fellow.id, userSimple)
                cloudMessagingController.followFellow(userSimple, fellow.uid)
            }
            // The flag is flipped from the value read before the change rather than being computed
            // again.
            fellow.isFollowing = !following
            model.mutableFellow.value = fellow
        }
    }
}
