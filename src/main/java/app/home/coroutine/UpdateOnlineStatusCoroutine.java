/*
 * Coroutine body that ties a user's online flags to the database connection state. It resolves the
 * user's node under data/online/ by uid, that node's isOnline and lastOnline children, and the
 * .info/connected path. It then registers a FlagListener, built with the two child references, on
 * that path. invoke makes a fresh instance through create and runs it immediately. The body only
 * registers the listener and returns without waiting for any data.
 */
package app.home.coroutine;

import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.view.main.HomeViewModel;

import app.realtime.firestore.FlagListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.tortator.ourtalk.view.main.HomeViewModel$updateCurrentUserOnline$2", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateOnlineStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final UserInfo userInfo;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateOnlineStatusCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        com.google.firebase.database.FirebaseDatabase database = com.google.firebase.database.FirebaseDatabase.getInstance();
        // The path is data/online/ followed by the uid; for example, uid abc gives
        // data/online/abc.
        com.google.firebase.database.DatabaseReference onlineRef = database.getReference("data/online/" + userInfo.getUid());
        com.google.firebase.database.DatabaseReference isOnlineRef = onlineRef.child("isOnline");
        com.google.firebase.database.DatabaseReference lastOnlineRef = onlineRef.child("lastOnline");
        com.google.firebase.database.FirebaseDatabase infoDatabase = com.google.firebase.database.FirebaseDatabase.getInstance();
        // .info/connected is a Realtime Database location whose value reports whether this client
        // is connected to the server.
        com.google.firebase.database.Query connectedRef = infoDatabase.getReference(".info/connected");
        // Watches the connection state to keep the online flags of the user up to date.
        FlagListener listener = new FlagListener(isOnlineRef, lastOnlineRef);

        // A value listener stays registered and fires again on every change, so each connect and
        // disconnect reaches FlagListener.
        connectedRef.addValueEventListener(listener);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the view model and user into a new instance bound to the given completion.
        return (Continuation<Unit>) (Continuation) new UpdateOnlineStatusCoroutine(viewModel, userInfo, completion);
    }

    public UpdateOnlineStatusCoroutine(HomeViewModel homeViewModel, UserInfo userInfo, Continuation completion) {
        super(2, completion);
        this.viewModel = homeViewModel;
        this.userInfo = userInfo;
    }
}
