/*
 * The constructor registers a context-available listener, so the partner room activity is injected
 * through PartnerRoomInjector once a context exists. The injected flag stops any repeat injection.
 */
package app.findpartner;

import app.conference.ConferenceActivity;

import com.tortator.ourtalk.view.find_partner.PartnerRoomActivity;

public abstract class PartnerRoomActivityBase extends ConferenceActivity {

    public boolean injected = false;

    public PartnerRoomActivityBase() {
        addOnContextAvailableListener(new PartnerRoomContextListener(this));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((PartnerRoomInjector) generatedComponent()).inject(
                (PartnerRoomActivity) this
            );
        }
    }
}
