/*
 * Holds the fellow request description for the form and starts loading the current request as soon
 * as it is built. The load coroutine runs in the view model's scope and receives this instance.
 * description is the read-only LiveData view of mutableDescription that the activity observes.
 */
package com.tortator.ourtalk.view.request;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import app.data.repo.UserRepository;
import app.realtime.firestore.UserFirestoreDatabase;
import app.ui.base.BaseViewModel;
import app.fellow.request.coroutine.LoadCurrentRequestCoroutineKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FellowRequestViewModel extends BaseViewModel {
    public final UserRepository userInfoController;
    public final UserFirestoreDatabase userFirestoreDatabase;
    public final MutableLiveData<String> mutableDescription;
    public final LiveData<String> description;

    public FellowRequestViewModel(UserRepository userRepository, UserFirestoreDatabase userFirestoreDatabase) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userInfoController");
        Intrinsics.checkNotNullParameter(userFirestoreDatabase, "userFirestoreDatabase");
        this.userInfoController = userRepository;
        this.userFirestoreDatabase = userFirestoreDatabase;
        this.mutableDescription = new MutableLiveData<>();
        this.description = this.mutableDescription;
        // Launched from the constructor, so loading begins before the activity attaches its
        // observer; LiveData still delivers the latest value once observation starts.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadCurrentRequestCoroutineKt.loadCurrentRequestCoroutine(this, continuation));
    }
}
