package com.tortator.ourtalk.view.room.freeTalk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.UserRepository
import app.messaging.CloudMessagingController
import app.realtime.database.RoomRealtimeDatabase
import app.room.freetalk.coroutine.notifyJoinARoom
import app.room.freetalk.coroutine.requestCurrentUserData
import app.sync.TimeObserver
import com.tortator.ourtalk.model.RealtimeRoom
import com.tortator.ourtalk.model.UserInfo
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.launch

/**
 * A free-talk room: the current user, the room's node in the Realtime Database and the join
 * notice to the room's topic.
 */
class FreeTalkRoomViewModel(
    val messagingController: CloudMessagingController,
    val userInfoController: UserRepository,
    @JvmField val roomRealtimeDatabase: RoomRealtimeDatabase,
    val timeObserver: TimeObserver
) : ViewModel() {

    val mutableUserInfo = MutableLiveData<UserInfo?>()
    val userInfo: LiveData<UserInfo?> = mutableUserInfo

    // The joined room's connection listener, set by FreeTalkJoinFirebaseRoomCoroutine; leaving
    // removes it.
    @JvmField var connectedListener: ValueEventListener? = null

    init {
        viewModelScope.launch {
            requestCurrentUserData()
        }
    }

    fun notifyJoin(room: RealtimeRoom) {
        viewModelScope.launch {
            notifyJoinARoom(room)
        }
    }

    /**
     * Takes the user out of the room's users.
     */
    fun leaveRoom(uid: String, room: RealtimeRoom) {
        roomRealtimeDatabase.availableRoomRef.child(room.roomNumber.toString())
            .child("users").child(uid).removeValue()
        connectedListener?.let { FirebaseDatabase.getInstance().getReference(".info/connected").removeEventListener(it) }
    }
}
