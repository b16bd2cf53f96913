/*
 * Registers the current user in a room's users list in the Firebase realtime database and attaches
 * a listener to the special .info/connected path, which reports whether the client is connected.
 * As a suspend lambda, invoke() makes a fresh copy through create() with the same view model, user
 * and room, then runs invokeSuspend on that copy. All of the work happens in one pass with no
 * suspension points. The new listener is stored in the view model's connectedListener field,
 * replacing whatever reference was there.
 */
package app.room.freetalk.coroutine;

import com.tortator.ourtalk.model.RealtimeRoom;
import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.model.UserInfoKt;
import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.room.freeTalk.FreeTalkRoomViewModel;


import app.realtime.database.ExistenceListener;
import app.realtime.database.RoomRealtimeDatabase;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * A two-argument suspend lambda; the first argument, the scope, is never read, because create()
 * ignores it.
 */
@DebugMetadata(c = "com.tortator.ourtalk.view.room.freeTalk.FreeTalkRoomViewModel$joinFireBaseRoom$1", f = "FreeTalkRoomViewModel.kt", l = {}, m = "invokeSuspend")
public final class FreeTalkJoinFirebaseRoomCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The room whose number selects the child node the user is written under.
    public final RealtimeRoom room;
    public final UserInfo userInfo;
    public final FreeTalkRoomViewModel viewModel;

    // The arity of 2 passed to super matches the Function2 signature.
    public FreeTalkJoinFirebaseRoomCoroutine(FreeTalkRoomViewModel viewModel, UserInfo userInfo, RealtimeRoom room, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.userInfo = userInfo;
        this.room = room;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Throws if completion is null, before any copy is built.
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new FreeTalkJoinFirebaseRoomCoroutine(this.viewModel, this.userInfo, this.room, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every launch runs on a new instance, so one instance's fields are never shared across
        // runs.
        return ((FreeTalkJoinFirebaseRoomCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if result carries a failure; invoke() passes Unit, so on that path this never
        // throws.
        ResultKt.throwOnFailure(result);
        RoomRealtimeDatabase roomRealtimeDatabase = this.viewModel.roomRealtimeDatabase;
        // The user summary is built before the null check on the database below.
        UserSimple userSimple = UserInfoKt.getUserSimple(this.userInfo);
        // Throws NullPointerException if the view model has no roomRealtimeDatabase, before
        // anything is written.
        Objects.requireNonNull(roomRealtimeDatabase);
        // For room number 42 and uid u1, the path becomes availableRoomRef/42/users/u1;
        // String.valueOf turns the number into the key.
        DatabaseReference ref = roomRealtimeDatabase.availableRoomRef.child(String.valueOf(this.room.getRoomNumber())).child("users").child(userSimple.getUid());
        Intrinsics.checkNotNullExpressionValue(ref, "availableRoom.child(real…   .child(userSimple.uid)");
        // setValue returns a Task that is not awaited, so the coroutine finishes before the write
        // is confirmed.
        ref.setValue(userSimple);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(database, "FirebaseDatabase.getInstance()");
        // .info/connected is a Firebase path whose boolean value tracks the client's connection to
        // the database.
        Query connectedRef = database.getReference(".info/connected");
        Intrinsics.checkNotNullExpressionValue(connectedRef, "Firebase.database.getReference(\".info/connected\")");
        // The listener gets the user's node so it can act on that node when connection events
        // arrive.
        ExistenceListener listener = new ExistenceListener(ref);
        // A value listener stays attached until it is removed, firing once with the current state
        // and again on each change.
        connectedRef.addValueEventListener(listener);
        this.viewModel.connectedListener = listener;
        // Returning Unit instead of a suspension marker ends the coroutine here.
        return Unit.INSTANCE;
    }
}
