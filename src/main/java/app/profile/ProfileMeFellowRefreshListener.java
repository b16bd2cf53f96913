/*
 * Swipe-to-refresh handler for the fellow profile: each pull launches one fetch of the current
 * user data on the fragment's HomeViewModel.
 */
package app.profile;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.coroutine.FetchCurrentUserDataKt;

import com.tortator.ourtalk.view.main.HomeViewModel;
import com.tortator.ourtalk.view.profile.ProfileMeFellowFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileMeFellowRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProfileMeFellowFragment fragment;

    @Override
    public final void onRefresh() {
        // Read fresh on each pull; the spinner is stopped elsewhere, by
        // ProfileMeFellowUserObserver when the next user value arrives.
        HomeViewModel homeViewModel = fragment.getViewModel();
        // The fetch runs in the view model's scope. Its lifetime is tied to HomeViewModel rather
        // than to the fragment's view.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(homeViewModel),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> FetchCurrentUserDataKt.fetchCurrentUserData(homeViewModel, continuation));
    }

    /**
     * The fragment is held for the listener's lifetime and asked for its view model on each
     * refresh.
     */
    public ProfileMeFellowRefreshListener(ProfileMeFellowFragment fragment) {
        this.fragment = fragment;
    }
}
