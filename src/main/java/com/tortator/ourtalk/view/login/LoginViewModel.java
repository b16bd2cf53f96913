/*
 * Holds the user repository, preference store, Firestore user database and messaging controller
 * used during sign-in, plus a login state flag. It launches no work itself; LoginActivity starts
 * the user-info coroutine in its scope and watches loginState.
 */
package com.tortator.ourtalk.view.login;

import androidx.lifecycle.MutableLiveData;

import app.data.repo.UserRepository;
import app.realtime.firestore.UserFirestoreDatabase;
import app.messaging.CloudMessagingController;
import app.ui.base.BaseViewModel;
import app.ui.PreferenceStore;

public final class LoginViewModel extends BaseViewModel {
    public final UserRepository userInfoController;
    public final PreferenceStore sharedPrefManager;
    public final UserFirestoreDatabase userFirestoreDatabase;
    public final CloudMessagingController cloudMessagingController;

    public final MutableLiveData<Boolean> mutableLoginState;
    /**
     * The same object as mutableLoginState and also mutable, so both names set the one value
     * LoginActivity observes. It holds no value until first set.
     */
    public final MutableLiveData<Boolean> loginState;

    public LoginViewModel(
            UserRepository userInfoController,
            PreferenceStore sharedPrefManager,
            UserFirestoreDatabase userFirestoreDatabase,
            CloudMessagingController cloudMessagingController
    ) {
        this.userInfoController = userInfoController;
        this.sharedPrefManager = sharedPrefManager;
        this.userFirestoreDatabase = userFirestoreDatabase;
        this.cloudMessagingController = cloudMessagingController;
        mutableLoginState = new MutableLiveData<>();
        loginState = mutableLoginState;
    }
}
