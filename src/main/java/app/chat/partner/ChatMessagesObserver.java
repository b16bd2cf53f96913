/*
 * Reacts to a new chat adapter by fading out the empty-state text and attaching the adapter to the
 * chat list, finding both views through the activity's view cache.
 */
package app.chat.partner;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.ViewUtils;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatActivity;

public final class ChatMessagesObserver<T> implements Observer<T> {

    public final RegisterPartnerChatActivity activity;

    public ChatMessagesObserver(RegisterPartnerChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {

        // The value must be a ChatAdapter whatever T is, or the cast throws ClassCastException.
        var adapterChat = (ChatAdapter) value;
        TextView tvEmpty = (TextView) activity.findCachedViewById(R.id.tvEmpty);
        ViewUtils.fader.fadeOut(tvEmpty, 400, null);
        RecyclerView rvChat = (RecyclerView) activity.findCachedViewById(R.id.rvChat);
        rvChat.setAdapter(adapterChat);
    }
}
