/*
 * Runs sign-in. onCreate starts the FirebaseUI flow with phone, Google and anonymous providers
 * under request code 1231 and observes LoginViewModel's loginState. onActivityResult builds a
 * UserInfo from the signed-in FirebaseUser and the IdpResponse, shows a loading dialog and
 * launches the user-info coroutine in the view model's scope. When loginState turns true, the
 * dialog is dismissed, HomeActivity starts and this activity finishes. Non-OK results and
 * exceptions show a login error dialog.
 */
package com.tortator.ourtalk.view.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.view.main.HomeActivity;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;


import app.login.coroutine.BaseLoginActivity;
import app.login.coroutine.HandleUserInfoCoroutineKt;
import app.ui.CancelListener;
import app.ui.OkListener;
import app.ui.common.AlertDialogBuilder;
import app.ui.common.LoadingDialog;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginActivity extends BaseLoginActivity {

    /**
     * Created on first getValue from this activity's store and default factory.
     */
    public final Lazy loginViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new ActivityViewModelStoreProvider(this), new ActivityFactoryProvider(this));

    public LoginActivity() {
        final class ProgressDialogProvider extends Lambda implements Function0 {

            ProgressDialogProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new LoadingDialog(LoginActivity.this);
            }

        }

        // The dialog is built on the first getProgressDialog call, after the activity has a
        // context, and later calls reuse that instance.
        progressDialogLazy = LazyKt.lazy(new ProgressDialogProvider());
    }

    public final LoadingDialog getProgressDialog() {
        return (LoadingDialog) progressDialogLazy.getValue();
    }

    public final Lazy progressDialogLazy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sign-in providers: phone, Google and anonymous
        AuthUI.IdpConfig[] providers = new AuthUI.IdpConfig[3];
        AuthUI.IdpConfig phoneConfig = new AuthUI.IdpConfig.PhoneBuilder().build();
        providers[0] = phoneConfig;
        AuthUI.IdpConfig googleConfig = new AuthUI.IdpConfig.GoogleBuilder().build();
        providers[1] = googleConfig;
        AuthUI.IdpConfig anonymousConfig = new AuthUI.IdpConfig.AnonymousBuilder().build();
        providers[2] = anonymousConfig;
        List providerList = CollectionsKt.listOf(providers);

        // Build the FirebaseUI sign-in intent
        AuthUI authUI = AuthUI.getInstance(FirebaseApp.getInstance());
        // The result comes back to onActivityResult under 1231, the only request code handled
        // there.
        startActivityForResult(authUI.createSignInIntentBuilder().setAvailableProviders(providerList)
                .setTheme(com.tortator.ourtalk.R.style.FirebaseUI).build(), 1231);

        ((LoginViewModel) loginViewModelLazy.getValue()).loginState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loggedIn) {
                // A false value does nothing. On true, the dialog is dismissed only if showing,
                // and finish removes this activity so Back does not return to sign-in.
                if (loggedIn) {
                    if (getProgressDialog().isShowing()) {
                        getProgressDialog().dismiss();
                    }
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes get no handling here, not even the error dialog.
        if (requestCode == 1231) {
            IdpResponse idpResponse = IdpResponse.fromResultIntent(data);
            // Any other result code, such as a cancelled sign-in, goes straight to showLoginError.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    FirebaseUser currentUser = auth.getCurrentUser();
                    // With no current user this block is skipped and the return below still exits,
                    // so no error dialog appears. A null response also returns silently.
                    if (currentUser != null) {
                        if (idpResponse == null) return;
                        // Shown before the coroutine starts and dismissed by the loginState
                        // observer once it turns true.
                        getProgressDialog().show();

                        Uri uri = currentUser.getPhotoUrl();
                        // A missing photo becomes an empty string, so the length check below picks
                        // the default avatar.
                        String photoUrl = uri == null || (uri.toString()) == null ? "" : uri.toString();
                        String uid = currentUser.getUid();
                        // A missing provider type becomes empty, which fails the anonymous check,
                        // so the name comes from displayName or the phone number.
                        String providerType = idpResponse.getProviderType() == null ? "" : idpResponse.getProviderType();
                        String displayName = currentUser.getDisplayName() == null ? "" : currentUser.getDisplayName();
                        String email = currentUser.getEmail() == null ? "" : currentUser.getEmail();
                        String name;
                        // Anonymous users are named Guest. Otherwise displayName is used, or the phone number
                        // when displayName is empty.
                        if (StringsKt.equals(providerType, "anonymous", true)) {
                            name = "Guest";
                        } else {
                            // If both displayName and the phone number are missing, the name is
                            // empty.
                            name = displayName.length() > 0
                                    ? displayName
                                    : currentUser.getPhoneNumber() == null ? "" : currentUser.getPhoneNumber();
                        }
                        // Anonymous users always get the fixed default avatar, even when Firebase
                        // has a photo. Others get it only when their photo is empty.
                        if ((photoUrl.length() == 0) || StringsKt.equals(providerType, "anonymous", true)) {
                            photoUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/avatar%2Fno-avatar.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                        }
                        // The remaining fields take UserInfo's defaults
                        UserInfo userInfo = new UserInfo(System.currentTimeMillis(), uid, name, email, photoUrl, providerType, displayName,
                                "", "", -1, -1, "0", new java.util.ArrayList<>(), new java.util.ArrayList<>(), -1L, false, false);
                        // The coroutine runs in the view model's scope, so it outlives activity
                        // recreation. It receives the view model, which owns the state the
                        // observer watches.
                        LoginViewModel loginViewModel = (LoginViewModel) loginViewModelLazy.getValue();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HandleUserInfoCoroutineKt.handleUserInfoCoroutine(loginViewModel, userInfo, continuation));
                    }
                    // The success path returns here, so showLoginError runs only after a non-OK
                    // result or an exception in the block above.
                    return;
                } catch (Exception exception) {
                    // falls through to the login error dialog
                }
            }
            showLoginError();
        }
    }

    /**
     * Shows a fixed error message with no title. The dialog can be dismissed with Back or by
     * touching outside, and uses the shared cancel and OK listeners.
     */
    public final void showLoginError() {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.title = null;
        dialogBuilder.content = "Đăng nhập lỗi, vui lòng chọn một hình thức đăng nhập khác!";
        dialogBuilder.cancelable = true;
        dialogBuilder.canceledOnTouchOutside = true;
        dialogBuilder.setCancelListener(new CancelListener());
        dialogBuilder.okOnClick = new OkListener();
        dialogBuilder.show();
    }
}
