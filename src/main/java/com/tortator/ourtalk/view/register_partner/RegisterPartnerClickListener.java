/*
 * Dispatches six click actions on the partner-registration screen, selected by the constructor's
 * kind and applied to the target cast to RegisterPartnerActivity. Kind 0 opens the partner's
 * profile through the view model's navigator, and kind 1 goes back. Kinds 2, 3 and 4 each start a
 * coroutine in the view model's scope, to open a chat, register the partner, or open a private
 * room. Kind 5 shows a report bottom sheet whose callbacks go to the activity. Any other kind
 * throws a NullPointerException.
 */
package com.tortator.ourtalk.view.register_partner;

import android.view.View;

import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.model.UserInfoKt;

import app.coroutine.register.OpenChatCoroutineKt;
import app.coroutine.register.OpenPrivateRoomCoroutineKt;
import app.coroutine.register.RegisterPartnerCoroutineKt;
import app.ui.sheet.ReportBottomSheet;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class RegisterPartnerClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public RegisterPartnerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RegisterPartnerActivity registerpartneractivity = (RegisterPartnerActivity) this.target;
                RegisterPartnerViewModel registerpartnerviewmodel = registerpartneractivity.getViewModel();
                // The user info is read from the view model's observable value at click time.
                // Before it has been loaded it is null, and the click does nothing.
                UserInfo userInfo = registerpartnerviewmodel.userInfo.getValue();
                if (userInfo != null) {
                    // The navigator receives the simplified user built from the full info, not the
                    // info itself.
                    registerpartnerviewmodel.navigator.openUserProfile(UserInfoKt.getUserSimple(userInfo));
                }
                return;

            case 1:
                ((RegisterPartnerActivity) this.target).onBackPressed();
                return;

            case 2:
                RegisterPartnerActivity registerpartneractivity1 = (RegisterPartnerActivity) this.target;
                RegisterPartnerViewModel registerpartnerviewmodel1 = registerpartneractivity1.getViewModel();
                // openChatCoroutine is started in the scope returned by viewModelScope for this
                // view model, not in the activity.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(registerpartnerviewmodel1),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> OpenChatCoroutineKt.openChatCoroutine(registerpartnerviewmodel1, continuation));
                // Work launched in viewModelScope is cancelled when the view model is cleared, so
                // it can outlive a configuration change but not the screen.
                return;

            case 3:
                RegisterPartnerActivity activity = (RegisterPartnerActivity) this.target;
                RegisterPartnerViewModel model = activity.getViewModel();
                // Registering the partner runs the same way, through registerPartnerCoroutine.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(model),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> RegisterPartnerCoroutineKt.registerPartnerCoroutine(model, continuation));
                return;

            case 4:
                RegisterPartnerActivity callActivity = (RegisterPartnerActivity) this.target;
                RegisterPartnerViewModel callViewModel = callActivity.getViewModel();
                // Opening the private room follows the same pattern as the chat and registration
                // cases, with openPrivateRoomCoroutine as the body.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(callViewModel),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> OpenPrivateRoomCoroutineKt.openPrivateRoomCoroutine(callViewModel, continuation));
                return;

            case 5:
                RegisterPartnerActivity activity2 = (RegisterPartnerActivity) this.target;
                ReportBottomSheet dialog = new ReportBottomSheet();
                // The activity is set as the sheet's listener, so report choices made in the sheet
                // are delivered to the activity.
                dialog.listener = activity2;
                if (!dialog.isAdded()) {
                    dialog.show(activity2.getSupportFragmentManager(), dialog.getTag());
                }
                return;
        }
        throw null;
    }
}
