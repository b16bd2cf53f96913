/*
 * Declares the injection entry point PartnerRoomActivityBase uses for PartnerRoomActivity.
 */
package app.findpartner;

import com.tortator.ourtalk.view.find_partner.PartnerRoomActivity;

public interface PartnerRoomInjector {
    void inject(PartnerRoomActivity activity);
}
