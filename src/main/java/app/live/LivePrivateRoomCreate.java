/*
 * Callback that CreateRoomAction hands to the room-creation coroutine, typed as a one-argument
 * Kotlin function whose result is always Unit.
 */
package app.live;

import com.tortator.ourtalk.model.PrivateRoom;
import com.tortator.ourtalk.view.live.LiveFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Called with the newly created PrivateRoom; opens it through the fragment's navigator.
 */
public final class LivePrivateRoomCreate extends Lambda implements Function1 {
    public final LiveFragment fragment;

    public LivePrivateRoomCreate(LiveFragment fragment) {
        // super(1) records the single-argument arity that Function1 callers expect.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        PrivateRoom privateRoom = (PrivateRoom) value;
        // A null room fails this check with an exception before the navigator is touched.
        Intrinsics.checkNotNullParameter(privateRoom, "it");
        this.fragment.getNavigator().openCustomRoom(privateRoom);
        return Unit.INSTANCE;
    }
}
