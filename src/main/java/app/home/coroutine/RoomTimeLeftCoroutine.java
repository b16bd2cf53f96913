/*
 * Coroutine body that starts a room's countdown. When run, it posts a RoomTimerStarter to the main
 * looper, which builds the timer from this coroutine's room and view model. invoke makes a fresh
 * copy through create and runs it at once, so each launch gets its own instance.
 */
package app.home.coroutine;

import android.os.Handler;
import android.os.Looper;

import com.tortator.ourtalk.model.OpenedRoom;
import com.tortator.ourtalk.view.main.HomeViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.tortator.ourtalk.view.main.HomeViewModel$handleOpenedRoomTimeLeft$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class RoomTimeLeftCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OpenedRoom room;
    public final HomeViewModel viewModel;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body always receives Unit, so throwOnFailure passes.
        return ((RoomTimeLeftCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The countdown timer has to be started on the main thread.
        new Handler(Looper.getMainLooper()).post(new RoomTimerStarter(this));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the view model and room into a new instance bound to the given completion; the
        // scope value is not used.
        return (Continuation<Unit>) (Continuation) new RoomTimeLeftCoroutine(viewModel, room, completion);
    }

    public RoomTimeLeftCoroutine(HomeViewModel homeViewModel, OpenedRoom openedRoom, Continuation completion) {
        super(2, completion);
        this.viewModel = homeViewModel;
        this.room = openedRoom;
    }
}
