package app.profile;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.coroutine.FetchCurrentUserDataKt;
import app.util.CoroutineUtil;

import com.tortator.ourtalk.view.main.HomeViewModel;
import com.tortator.ourtalk.view.profile.ProfileMeFellowFragment;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProfileMeFellowFragment fragment;

    @Override
    public final void onRefresh() {
        HomeViewModel homeViewModel = fragment.getViewModel();
        // The fetch runs in the view model's scope. Its lifetime is tied to HomeViewModel rather
        // than to the fragment's view.
        CoroutineUtil.launch(
                ViewModelKt.getViewModelScope(homeViewModel),
                null,
                0, (scope, continuation) -> FetchCurrentUserDataKt.fetchCurrentUserData(homeViewModel, continuation), 3, null);
    }

    public RefreshListener(ProfileMeFellowFragment fragment) {
        this.fragment = fragment;
    }
}
