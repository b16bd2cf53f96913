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
    public final UserProfileFragment this$0;

    public ProfileFollowClickListener(UserProfileFragment userProfileFragment) {
        this.this$0 = userProfileFragment;
    }

    @Override
    public final void onClick(View it) {
        UserProfileViewModel access$getViewModel$p = this.this$0.getViewModel();
        Fellow access$getFellow$p = this.this$0.fellow;
        // A null view model throws NullPointerException here, before the fellow check.
        Objects.requireNonNull(access$getViewModel$p);
        // Clicks made before any fellow is known are ignored.
        if (access$getFellow$p != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(access$getViewModel$p), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FollowFellowCoroutine(access$getFellow$p, access$getViewModel$p).invoke(continuation));
        }
    }
}
