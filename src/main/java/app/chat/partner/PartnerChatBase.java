package app.chat.partner;

import app.ui.base.NetworkActivity;

import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatActivity;

/**
 * Registers its injection hook at construction so it runs when the context first becomes
 * available.
 */
public abstract class PartnerChatBase extends NetworkActivity {

    public boolean injected = false;

    public PartnerChatBase() {
        addOnContextAvailableListener(new ChatContextListener(this));
    }

    @Override
    public void injectOnce() {
        // The flag keeps inject to a single call even if the context becomes available again.
        if (!injected) {
            injected = true;
            ((PartnerChatInjector) generatedComponent()).inject((RegisterPartnerChatActivity) this);
        }
    }
}
