// Stand-in for FirebaseUI Auth's sign-in activity (not served here, no network): signs this
// install's user in with the first of the offered providers and returns RESULT_OK with the
// IdpResponse.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

public class KickoffActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(AuthUI.EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        String provider = getIntent().getStringArrayListExtra(AuthUI.EXTRA_PROVIDERS).get(0);
        FirebaseAuth.getInstance().signIn();
        setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA_IDP_RESPONSE, provider));
        finish();
    }
}
