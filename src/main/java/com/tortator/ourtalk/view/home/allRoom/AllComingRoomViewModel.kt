/*
 * Starts two coroutines on creation in viewModelScope: one requests the current user's data, the
 * other listens to the coming-room list. Both end when the view model is cleared. Opening a
 * profile and following a schedule also run in that scope, and results reach the screen through
 * the three MutableLiveData fields.
 */
package com.tortator.ourtalk.view.home.allRoom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.UserRepository
import app.home.allroom.handleFollowingSchedule
import app.home.allroom.handleOpenUser
import app.home.allroom.listenComingRoom
import app.home.allroom.requestCurrentUserData
import app.messaging.CloudMessagingController
import app.realtime.database.RoomRealtimeDatabase
import app.realtime.firestore.UserFollowingFirestoreDatabase
import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.UserSimple
import kotlinx.coroutines.launch

/**
 * All upcoming rooms: listens to the whole ComingRoom list and follows or unfollows a room.
 */
class AllComingRoomViewModel(
    val userInfoController: UserRepository,
    val roomRealtimeDatabase: RoomRealtimeDatabase,
    val userFollowingDatabase: UserFollowingFirestoreDatabase,
    val cloudMessagingController: CloudMessagingController
) : ViewModel() {

    var currentUser: UserInfo? = null

    val messageMutable = MutableLiveData<String>()

    val userSimpleMutable = MutableLiveData<UserSimple>()

    val comingSchedulesMutable = MutableLiveData<List<Schedule>>()

    /**
     * Separate launches let the user request and the room listener run concurrently, so neither
     * waits on the other.
     */
    init {
        viewModelScope.launch {
            requestCurrentUserData()
        }
        viewModelScope.launch {
            listenComingRoom()
        }
    }

    fun loadProfile(userSimple: UserSimple) {
        viewModelScope.launch {
            handleOpenUser(userSimple)
        }
    }

    /**
     * Returns without waiting for the coroutine; the callback gets the Boolean outcome once
     * handleFollowingSchedule provides it.
     */
    fun followSchedule(schedule: Schedule, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            handleFollowingSchedule(schedule, callback)
        }
    }
}
