package app.home.coroutine;

import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.view.main.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FileUrlCallback extends Lambda implements Function2 {
    public final UserInfo userInfo;
    public final HomeViewModel viewModel;

    public FileUrlCallback(UserInfo userInfo, HomeViewModel homeViewModel, String str) {
        super(2);
        this.userInfo = userInfo;
        this.viewModel = homeViewModel;
    }

    @Override
    public Object invoke(Object bl, Object url) {
        boolean booleanVal = (boolean) bl;
        String fileUrl = (String) url;
        // The first argument must be a non-null Boolean, or unboxing fails. HandleChangeAvatar
        // receives this callback, the flag and the URL.
        e.c0.a.a.S(x.o.a.J0(viewModel), null, 0, (scope, continuation) -> HandleChangeAvatarKt.handleChangeAvatar(this, booleanVal, fileUrl, continuation), 3, null);
        return Unit.INSTANCE;
    }
}
