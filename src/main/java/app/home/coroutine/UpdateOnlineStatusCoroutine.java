package app.home.coroutine;

import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.view.main.HomeViewModel;

import app.realtime.firestore.FlagListener;
import app.realtime.firestore.UserFirestoreDatabase;

import e.r.d.s.x.w0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Attaches an online-presence listener for the user and returns right away; this body never
 * suspends.
 */
@DebugMetadata(c = "com.tortator.ourtalk.view.main.HomeViewModel$updateCurrentUserOnline$2", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateOnlineStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final UserInfo userInfo;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance that carries the same view model and user.
        return ((UpdateOnlineStatusCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UserFirestoreDatabase firestoreDatabase = this.viewModel.userFirestoreDatabase;
        UserInfo userInfo = this.userInfo;
        e.r.d.s.j database = e.r.d.s.j.b();
        // Per-user node: uid abc gives data/online/abc. A null uid would produce data/online/null.
        e.r.d.s.g database2 = database.c("data/online/" + userInfo.getUid());
        e.r.d.s.g database3 = database2.j("isOnline");
        e.r.d.s.g lastOnlineRef = database2.j("lastOnline");
        e.r.d.s.j database4 = e.r.d.s.j.b();
        // .info/connected is a special location that reports whether this client is connected.
        e.r.d.s.r connectedRef = database4.c(".info/connected");
        // Watches the connection state to keep the online flags of the user up to date.
        FlagListener listener = new FlagListener(database3, lastOnlineRef);

        // The listener stays attached after this coroutine returns, and each run adds another one.
        connectedRef.a(new w0(connectedRef.a_4, listener, connectedRef.d()));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateOnlineStatusCoroutine(viewModel, userInfo, completion);
    }

    public UpdateOnlineStatusCoroutine(HomeViewModel homeViewModel, UserInfo userInfo, Continuation completion) {
        super(2, completion);
        this.viewModel = homeViewModel;
        this.userInfo = userInfo;
    }
}
