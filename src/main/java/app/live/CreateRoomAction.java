/*
 * Opens the private room dialog when onFinished is called and acts on what the dialog reports
 * back. The dialog calls back with a room id and a flag. When the flag is true, a coroutine in the
 * live view model's scope creates a new private room. Otherwise, one checks whether that room is
 * available. Each coroutine is given a callback that can open a PrivateRoom through the fragment's
 * navigator.
 */
package app.live;

import android.content.Context;

import app.ads.DismissListener;
import app.ui.common.PrivateRoomDialog;
import com.tortator.ourtalk.view.live.LiveFragment;
import com.tortator.ourtalk.view.live.LiveViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CreateRoomAction implements DismissListener {
    public final LiveFragment fragment;

    public CreateRoomAction(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        // requireContext throws if the fragment is not attached, so this must run while it is; the
        // context is needed to build the dialog.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        // Two-argument Kotlin function handed to PrivateRoomDialog; super(2) records that arity
        // for callers that invoke it generically.
        final class RoomTextCallback extends Lambda implements Function2 {
            RoomTextCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object text, Object create) {
                // The first argument is the room id typed in the dialog and the second is the
                // boolean flag that picks between creating and joining.
                String roomId = (String) text;
                boolean isCreate = (Boolean) create;
                Intrinsics.checkNotNullParameter(roomId, "text");
                if (isCreate) {
                    LiveViewModel model = fragment.getViewModel();
                    LivePrivateRoomCreate callback = new LivePrivateRoomCreate(fragment);
                    Intrinsics.checkNotNullParameter(roomId, "roomId");
                    Intrinsics.checkNotNullParameter(callback, "function");
                    // Launching in the view model's scope means the work is cancelled when that
                    // view model is cleared; CoroutineStart.DEFAULT schedules it right away on the
                    // scope's dispatcher.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CreatePrivateRoomCoroutineKt.createNewPrivateRoom(model, roomId, callback, continuation));
                } else {
                    LiveViewModel model = fragment.getViewModel();
                    LivePrivateRoomJoin callback = new LivePrivateRoomJoin(fragment);
                    Intrinsics.checkNotNullParameter(roomId, "roomId");
                    Intrinsics.checkNotNullParameter(callback, "function");
                    // Same launch as the create branch, but the coroutine checks an existing room
                    // id and gets the join callback.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CheckPrivateRoomCoroutineKt.checkPrivateRoomAvailable(model, roomId, callback, continuation));
                }
                return Unit.INSTANCE;
            }
        }
        RoomTextCallback callback = new RoomTextCallback();
        new PrivateRoomDialog(context, callback).show();
    }
}
