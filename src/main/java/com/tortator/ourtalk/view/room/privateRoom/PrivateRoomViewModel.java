/*
 * Holds what PrivateRoomActivity reads directly through public fields: the user repository, the
 * time observer and mutableUserInfo. The activity observes mutableUserInfo while its launched
 * current-user request runs against this view model.
 */
package com.tortator.ourtalk.view.room.privateRoom;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tortator.ourtalk.model.UserInfo;

import app.data.repo.UserRepository;
import app.realtime.database.RoomRealtimeDatabase;
import app.sync.TimeObserver;

/**
 * Backs PrivateRoomActivity: the current user and the learning-time observer.
 */
public final class PrivateRoomViewModel extends ViewModel {
    public final UserRepository userInfoController;
    public final RoomRealtimeDatabase roomRealtimeDatabase;
    public final TimeObserver timeObserver;
    /**
     * Created with no value, so observers are not called until something is posted.
     */
    public final MutableLiveData<UserInfo> mutableUserInfo = new MutableLiveData<>();

    public PrivateRoomViewModel(UserRepository userInfoController, RoomRealtimeDatabase roomRealtimeDatabase, TimeObserver timeObserver) {
        this.userInfoController = userInfoController;
        this.roomRealtimeDatabase = roomRealtimeDatabase;
        this.timeObserver = timeObserver;
    }
}
