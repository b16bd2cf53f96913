/*
 * Holds the data sources for the live screen and exposes topics and custom rooms as read-only
 * LiveData backed by mutable holders. It does the work through coroutines launched in
 * viewModelScope, which are cancelled when the view model is cleared. setActive starts a custom
 * room fetch when given false, and handleOpenUser starts the open-user coroutine. Both coroutines
 * receive this view model and reach its fields through it.
 */
package com.tortator.ourtalk.view.live;

import androidx.lifecycle.LiveData;

import com.tortator.ourtalk.model.CustomRoom;
import com.tortator.ourtalk.model.Topic;
import com.tortator.ourtalk.model.UserSimple;

import app.data.repo.UserRepository;
import app.realtime.firestore.TopicFirestoreDatabase;
import app.realtime.database.CustomRoomRealtimeDatabase;
import app.realtime.database.RoomRealtimeDatabase;
import app.ui.base.BaseViewModel;
import app.live.FetchCustomRoomCoroutineKt;
import app.live.HandleOpenUserCoroutineKt;
import app.ui.IntentNavigator;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LiveViewModel extends BaseViewModel {
    public final UserRepository userInfoController;
    public final RoomRealtimeDatabase roomDatabase;
    public final TopicFirestoreDatabase topicDatabase;
    public final CustomRoomRealtimeDatabase customRoomDatabase;
    public final IntentNavigator navigator;
    /**
     * Starts true. LiveFragment sets it false on resume and true on pause.
     */
    public boolean isActive = true;

    public final MutableLiveData<List<Topic>> topicsMutable;
    /**
     * The same object as topicsMutable, typed as LiveData so observers cannot set it. Writers go
     * through topicsMutable.
     */
    public final LiveData<List<Topic>> topics;

    public final MutableLiveData<List<CustomRoom>> customRoomsMutable;
    public final LiveData<List<CustomRoom>> customRooms;

    public LiveViewModel(
            RoomRealtimeDatabase roomRealtimeDatabase,
            UserRepository userInfoController,
            TopicFirestoreDatabase topicFirestoreDatabase,
            CustomRoomRealtimeDatabase customRoomRealtimeDatabase,
            IntentNavigator navigator
    ) {
        this.roomDatabase = roomRealtimeDatabase;
        this.userInfoController = userInfoController;
        this.topicDatabase = topicFirestoreDatabase;
        this.customRoomDatabase = customRoomRealtimeDatabase;
        this.navigator = navigator;


        topicsMutable = new MutableLiveData<>();
        topics = topicsMutable;

        customRoomsMutable = new MutableLiveData<>();
        customRooms = customRoomsMutable;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
        if (!isActive) {
            // Every call with false starts a new fetch coroutine; a call with true only stores the
            // flag.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchCustomRoomCoroutineKt.fetchCustomRoom(this, continuation));
        }
    }

    public final void handleOpenUser(UserSimple userSimple) {
        // Each click launches its own coroutine with the clicked user.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HandleOpenUserCoroutineKt.handleOpenUser(this, userSimple, continuation));
    }
}
