/*
 * Handles a tapped fellow by asking the view model of the owning observer's fragment to open that
 * user's profile; the fragment is read at tap time and not stored here.
 */
package app.home.schedule;

import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.home.HomeFragment;

public final class FellowSelectHandler implements FellowAdapter.FellowListener {
    public final FellowListObserver owner;

    public FellowSelectHandler(FellowListObserver fellowListObserver) {
        this.owner = fellowListObserver;
    }

    @Override
    public void onFellowClicked(UserSimple userSimple) {
        HomeFragment fragment = this.owner.fragment;
        fragment.getViewModel().openUserProfile(userSimple);
    }
}
