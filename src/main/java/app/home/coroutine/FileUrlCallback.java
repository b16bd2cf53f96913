/*
 * Two-argument callback that takes an upload's success flag and the resulting file URL. On each
 * call it launches a coroutine in the view model's scope that hands both values, plus this
 * callback with its user and view model, to handleChangeAvatar.
 */
package app.home.coroutine;

import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.view.main.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FileUrlCallback extends Lambda implements Function2 {
    public final UserInfo userInfo;
    public final HomeViewModel viewModel;

    public FileUrlCallback(UserInfo userInfo, HomeViewModel homeViewModel) {
        super(2);
        this.userInfo = userInfo;
        this.viewModel = homeViewModel;
    }

    @Override
    public Object invoke(Object success, Object url) {
        // The arguments arrive untyped, so a non-Boolean first or non-String second argument fails
        // its cast with ClassCastException.
        boolean isSuccess = (boolean) success;
        String fileUrl = (String) url;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HandleChangeAvatarKt.handleChangeAvatar(this, isSuccess, fileUrl, continuation));
        // Returns at once; the avatar change runs later inside the coroutine.
        return Unit.INSTANCE;
    }
}
