/*
 * Handles two taps in RegisterPartnerChatActivity. Code 0 delegates to onBackPressed. Code 1 reads
 * the text from edtMessage, launches sendMessageCoroutine with it in the view model's scope, and
 * then clears the field.
 */
package com.tortator.ourtalk.view.register_partner.chat;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.tortator.ourtalk.R;

import app.chat.partner.SendMessageCoroutineKt;

import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChatSendClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ChatSendClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            ((RegisterPartnerChatActivity) this.target).onBackPressed();
        } else if (action == 1) {
            RegisterPartnerChatViewModel viewModel = ((RegisterPartnerChatActivity) this.target).getViewModel();
            AppCompatEditText edtMessage = (AppCompatEditText) ((RegisterPartnerChatActivity) this.target).findCachedViewById(R.id.edtMessage);
            // The text is copied into a String before the field is cleared below, so the coroutine
            // gets the typed message and not the empty field. An empty field is passed on as an
            // empty string.
            String message = String.valueOf(edtMessage.getText());
            Objects.requireNonNull(viewModel);
            // The field is cleared right after the launch, without waiting for the send to finish.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SendMessageCoroutineKt.sendMessageCoroutine(viewModel, message, continuation));
            ((AppCompatEditText) ((RegisterPartnerChatActivity) this.target).findCachedViewById(R.id.edtMessage)).setText("");
        } else {
            // Codes other than 0 and 1 throw a NullPointerException through throw null.
            throw null;
        }
    }
}
