package com.tortator.ourtalk.view.request;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import d0.q.c.j;

import app.data.repo.UserRepository;
import app.realtime.firestore.UserFirestoreDatabase;
import app.ui.base.FellowViewModel;
import app.fellow.request.coroutine.LoadCurrentRequestCoroutineKt;

import x.o.a;

/**
 * Holds the request description shown in FellowRequestActivity. It is loaded once, when the model
 * is created.
 */
public final class FellowRequestViewModel extends FellowViewModel {
    public final UserRepository userInfoController;
    public final UserFirestoreDatabase userFirestoreDatabase;
    public final MutableLiveData<String> mutableDescription;
    public final LiveData<String> description;

    public FellowRequestViewModel(UserRepository userRepository, UserFirestoreDatabase userFirestoreDatabase) {
        super();
        j.e(userRepository, "userInfoController");
        j.e(userFirestoreDatabase, "userFirestoreDatabase");
        this.userInfoController = userRepository;
        this.userFirestoreDatabase = userFirestoreDatabase;
        this.mutableDescription = new MutableLiveData<>();
        this.description = this.mutableDescription;
        // Comes last, so mutableDescription already exists when LoadCurrentRequestCoroutine
        // receives this model.
        e.c0.a.a.S(a.J0(this), null, 0, (scope, continuation) -> LoadCurrentRequestCoroutineKt.loadCurrentRequestCoroutine(this, continuation), 3, null);
    }
}
