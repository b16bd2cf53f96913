/*
 * Carries the user repository, the cloud-messaging controller and the user Firestore database for
 * the intro check, and publishes the resulting step as an Integer. stepMutable is the writable
 * side, and step is the same object seen as read-only LiveData, so observers of step get each
 * value written to stepMutable.
 */
package com.tortator.ourtalk.view.intro;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.repo.UserRepository;
import app.messaging.CloudMessagingController;
import app.realtime.firestore.UserFirestoreDatabase;
import app.ui.base.BaseViewModel;

/**
 * Holds what startChecking needs and the step it ends on: 0 opens LoginActivity, 1 HomeActivity.
 */
public final class IntroViewModel extends BaseViewModel {
    public final UserRepository userInfoController;
    public final CloudMessagingController cloudMessagingController;
    public final UserFirestoreDatabase userFirestoreDatabase;
    /**
     * Empty until a step is set; LiveData observers receive nothing before the first value.
     */
    public final MutableLiveData<Integer> stepMutable = new MutableLiveData<>();
    public final LiveData<Integer> step = stepMutable;

    public IntroViewModel(UserRepository userInfoController, CloudMessagingController cloudMessagingController,
                          UserFirestoreDatabase userFirestoreDatabase) {
        this.userInfoController = userInfoController;
        this.cloudMessagingController = cloudMessagingController;
        this.userFirestoreDatabase = userFirestoreDatabase;
    }
}
