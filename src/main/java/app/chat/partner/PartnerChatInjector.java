package app.chat.partner;

import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatActivity;

/**
 * The generated component implements this to receive the chat activity once.
 */
public interface PartnerChatInjector {

    /**
     * Called once, when the context of [PartnerChatBase] becomes available.
     */
    void inject(RegisterPartnerChatActivity activity);
}
