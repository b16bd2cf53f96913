/*
 * Runs the activity's one-time injection as soon as its context becomes available; PartnerChatBase
 * registers this listener in its constructor.
 */
package app.chat.partner;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ChatContextListener implements OnContextAvailableListener {

    public final PartnerChatBase activity;

    public ChatContextListener(PartnerChatBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectOnce();
    }
}
