package com.tortator.ourtalk.view.room.fellowRoom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.UserRepository
import app.room.fellowroom.coroutine.requestCurrentUserData
import app.sync.TimeObserver
import com.tortator.ourtalk.model.UserInfo
import kotlinx.coroutines.launch

/**
 * A fellow's opened room as seen by a guest: the current user who joins the conference.
 */
class FellowRoomViewModel(
    val userInfoController: UserRepository,
    val timeObserver: TimeObserver
) : ViewModel() {

    val mutableUserInfo = MutableLiveData<UserInfo?>()
    val userInfo: LiveData<UserInfo?> = mutableUserInfo

    init {
        viewModelScope.launch {
            requestCurrentUserData()
        }
    }
}
