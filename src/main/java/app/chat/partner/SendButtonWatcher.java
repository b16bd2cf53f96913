/*
 * Keeps the send button enabled only while the message field holds text, checking the new text on
 * each change; the before and after callbacks do nothing.
 */
package app.chat.partner;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatActivity;

public final class SendButtonWatcher implements TextWatcher {

    public final RegisterPartnerChatActivity activity;

    public SendButtonWatcher(RegisterPartnerChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        ImageView btnSendMessage = (AppCompatImageView) activity.findCachedViewById(R.id.btnSendMessage);
        // Null or empty text disables the button. Typing "a" gives length 1 and enables it, and
        // deleting it gives length 0 and disables it again.
        var isEnabled = s != null && s.length() > 0;
        btnSendMessage.setEnabled(isEnabled);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
