package com.tortator.ourtalk.view.room.customRoom;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tortator.ourtalk.model.UserInfo;

import app.data.repo.UserRepository;
import app.realtime.database.CustomRoomRealtimeDatabase;
import app.sync.TimeObserver;

/**
 * Backs CustomRoomActivity: the current user, the custom-room database it joins rooms through and
 * the learning-time observer.
 */
public final class CustomRoomViewModel extends ViewModel {
    public final UserRepository userInfoController;
    public final CustomRoomRealtimeDatabase customRoomDatabase;
    public final TimeObserver timeObserver;
    public final MutableLiveData<UserInfo> mutableUserInfo = new MutableLiveData<>();

    public CustomRoomViewModel(UserRepository userInfoController, CustomRoomRealtimeDatabase customRoomDatabase, TimeObserver timeObserver) {
        this.userInfoController = userInfoController;
        this.customRoomDatabase = customRoomDatabase;
        this.timeObserver = timeObserver;
    }

    // The room's screen is gone, so the joined room's removal is no longer re-armed.
    @Override
    protected void onCleared() {
        customRoomDatabase.leaveConnectedListener();
    }
}
