/*
 * Declares the injection entry point FindPartnerActivityBase uses for FindPartnerActivity.
 */
package app.findpartner;

import com.tortator.ourtalk.view.find_partner.FindPartnerActivity;

public interface FindPartnerInjector {
    void inject(FindPartnerActivity activity);
}
