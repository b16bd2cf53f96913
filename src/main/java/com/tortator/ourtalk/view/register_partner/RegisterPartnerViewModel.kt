/*
 * Holds the partner-registration screen's state: a registration status and a user info value, each
 * kept in a MutableLiveData and read through a LiveData view. Creating the view model launches
 * getStatusCoroutine in viewModelScope, so it runs once per instance and is cancelled when the
 * view model is cleared. The companion builds a key from two ids that comes out the same whichever
 * id is passed first.
 */
package com.tortator.ourtalk.view.register_partner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tortator.ourtalk.model.RegisterPartnerStatus
import com.tortator.ourtalk.model.UserInfo
import app.coroutine.register.getStatusCoroutine
import app.data.repo.UserRepository
import app.messaging.CloudMessagingController
import app.realtime.database.RegisterPartnerRealtimeDatabase
import app.realtime.firestore.UserFirestoreDatabase
import app.ui.IntentNavigator
import app.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class RegisterPartnerViewModel(
    val registerPartnerRealtimeDatabase: RegisterPartnerRealtimeDatabase,
    val userFirestoreDatabase: UserFirestoreDatabase,
    val userInfoController: UserRepository,
    val cloudMessagingController: CloudMessagingController,
    @JvmField val navigator: IntentNavigator
) : BaseViewModel() {

    val mutableRegisterStatus = MutableLiveData<RegisterPartnerStatus>()
    val registerStatus: LiveData<RegisterPartnerStatus>
        get() = mutableRegisterStatus

    val mutableUserInfo = MutableLiveData<UserInfo>()
    @JvmField val userInfo: LiveData<UserInfo> = mutableUserInfo

    init {
        viewModelScope.launch { getStatusCoroutine() }
    }

    /**
     * For example, ids "b7" and "a3" give "a3_b7" whichever is passed first.
     */
    companion object {
        // Joins both ids in sorted order so the key does not depend on argument order.
        @JvmStatic
        fun sortedPairKey(viewModel: RegisterPartnerViewModel, first: String, second: String): String =
            listOf(first, second).sorted().let { "${it[0]}_${it[1]}" }
    }
}
