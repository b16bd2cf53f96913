// Stand-in for FirebaseUI Auth's IdpResponse (not served here): the provider a sign-in used, read
// back from the sign-in activity's result.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    static final String EXTRA_IDP_RESPONSE = "extra_idp_response";
    private final String providerType;

    private IdpResponse(String providerType) {
        this.providerType = providerType;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_IDP_RESPONSE)) return null;
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_IDP_RESPONSE));
    }

    public String getProviderType() {
        return providerType;
    }
}
