/*
 * Starts the follow action when the follow button is tapped, using the view model and fellow that
 * the fragment holds at that moment.
 */
package app.ui.profile;

import android.view.View;

import com.tortator.ourtalk.model.Fellow;
import com.tortator.ourtalk.view.user.UserProfileViewModel;

import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileFollowClickListener implements View.OnClickListener {
    public final UserProfileFragment fragment;

    public ProfileFollowClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both values are read at tap time, so the coroutine gets the current fellow, not one
        // captured at setup.
        UserProfileViewModel viewModel = this.fragment.getViewModel();
        Fellow fellow = this.fragment.fellow;
        // Throws NullPointerException if there is no view model, before the fellow is checked.
        Objects.requireNonNull(viewModel);
        // With no fellow loaded yet, a tap does nothing.
        if (fellow != null) {
            // Launched in viewModelScope, so the work is cancelled when the view model is cleared
            // rather than when the fragment's view goes away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FollowFellowCoroutine(fellow, viewModel).invoke(continuation));
        }
    }
}
