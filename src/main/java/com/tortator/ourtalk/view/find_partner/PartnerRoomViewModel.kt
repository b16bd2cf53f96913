/*
 * Holds two observable values for the partner room: a Boolean status and the current UserInfo.
 * Each is exposed read-only through a LiveData view of its mutable holder. Creating the view model
 * starts loadCurrentUserInfoCoroutine in viewModelScope, so the load is cancelled when the view
 * model is cleared.
 */
package com.tortator.ourtalk.view.find_partner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.repo.UserRepository
import app.findpartner.loadCurrentUserInfoCoroutine
import app.realtime.database.PartnerRealtimeDatabase
import app.sync.TimeObserver
import app.ui.base.BaseViewModel
import com.tortator.ourtalk.model.UserInfo
import kotlinx.coroutines.launch

/**
 * Backs the partner room: the current user for the conference, and whether the partner's entry
 * is still there.
 */
class PartnerRoomViewModel(
    @JvmField val userInfoController: UserRepository,
    @JvmField val partnerRealtimeDatabase: PartnerRealtimeDatabase,
    @JvmField val timeObserver: TimeObserver
) : BaseViewModel() {
    /**
     * The mutable holder and its LiveData view below are the same object, so each value set here
     * is what observers of status receive.
     */
    @JvmField val statusMutable = MutableLiveData<Boolean>()
    @JvmField val status: LiveData<Boolean> = statusMutable
    @JvmField val userInfoMutable = MutableLiveData<UserInfo>()
    @JvmField val userInfo: LiveData<UserInfo> = userInfoMutable

    init {
        viewModelScope.launch { loadCurrentUserInfoCoroutine() }
    }
}
