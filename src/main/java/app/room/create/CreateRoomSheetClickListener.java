/*
 * Drives two controls of CreateRoomSheet. Code 0 submits the sheet's CustomRoom through the
 * LiveViewModel and closes the sheet, and code 1 passes the sheet's mainView, when found, to
 * ViewUtils.hide. The insert is launched in the view model's scope, so it is not tied to the
 * sheet. dismiss() runs right after the launch without waiting for the result.
 */
package app.room.create;

import android.view.View;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.CustomRoom;
import com.tortator.ourtalk.view.live.LiveViewModel;

import app.ui.util.ViewUtils;
import app.live.InsertCustomRoomCoroutineKt;

import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CreateRoomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public CreateRoomSheetClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action == 1) {
                CreateRoomSheet createRoomSheet = (CreateRoomSheet) this.target;
                // The cached lookup may return null, and in that case the tap has no effect.
                View mainView = createRoomSheet.findViewCached(R.id.mainView);
                if (mainView != null) {
                    ViewUtils.hide(mainView);
                }
                return;
            }
            // Codes other than 0 and 1 throw a NullPointerException through throw null.
            throw null;
        }
        CreateRoomSheet createRoomSheet = (CreateRoomSheet) this.target;
        LiveViewModel viewModel = createRoomSheet.getViewModel();
        CustomRoom customRoom = createRoomSheet.room;
        // A missing view model fails here, before the insert is launched or the sheet's dismiss() is
        // called.
        Objects.requireNonNull(viewModel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InsertCustomRoomCoroutineKt.insertNewCustomRoom(viewModel, customRoom, continuation));
        // The sheet is dismissed only once the launch has been queued, so a failed lookup above
        // leaves it open.
        createRoomSheet.dismiss();
    }
}
