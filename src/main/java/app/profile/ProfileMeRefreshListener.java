/*
 * Handles the pull-to-refresh gesture on the profile screen by launching a coroutine in the view
 * model's scope that reloads the current user's data. ProfileMeUserObserver stops the spinner when
 * the reloaded user arrives.
 */
package app.profile;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortator.ourtalk.view.main.HomeViewModel;
import com.tortator.ourtalk.view.profile.ProfileMeFragment;

import app.home.coroutine.FetchCurrentUserDataKt;

import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class ProfileMeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProfileMeFragment fragment;

    public ProfileMeRefreshListener(ProfileMeFragment profileMeFragment) {
        this.fragment = profileMeFragment;
    }

    @Override
    public final void onRefresh() {
        ProfileMeFragment profileMeFragment = this.fragment;
        HomeViewModel viewModel = profileMeFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // Running in the view model's scope means the fetch is cancelled only when the view model
        // is cleared, not when the fragment's view goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchCurrentUserDataKt.fetchCurrentUserData(viewModel, continuation));
    }
}
