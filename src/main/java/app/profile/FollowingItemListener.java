/*
 * Turns a click on a followed user's row into a request to open that user's profile, routed
 * through the owning observer's fragment and its view model.
 */
package app.profile;

import com.tortator.ourtalk.model.UserSimple;
import kotlin.jvm.internal.Intrinsics;


public final class FollowingItemListener implements FollowingRoomAdapter.UserClickListener {
    public final FollowingObserver owner;

    public FollowingItemListener(FollowingObserver followingObserver) {
        this.owner = followingObserver;
    }

    @Override
    public void onUserClick(UserSimple userSimple) {
        Intrinsics.checkNotNullParameter(userSimple, "userSimple");
        this.owner.fragment.getViewModel().openUserProfile(userSimple);
    }
}
