/*
 * Runs the partner search for the signed-in user. If a finder is already waiting in the chosen
 * pool, it hands that finder to AfterFindPartnerTask after a delay. Otherwise it publishes the
 * user as a new finder in the realtime database and listens for a match. Observers get the outcome
 * through partner, which is backed by mutablePartner. userInfo is only assigned once
 * getCurrentUser returns a user, so findAPartner must get that far before anything reads it.
 */
package com.tortator.ourtalk.view.find_partner

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.repo.UserRepository
import app.findpartner.AfterFindPartnerTask
import app.findpartner.listenMyFinderCoroutine
import app.realtime.database.PartnerRealtimeDatabase
import app.ui.base.BaseViewModel
import app.ui.style.TimeFormatter
import com.tortator.ourtalk.model.FindPartner
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.getUserSimple
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FindPartnerViewModel @Inject constructor(
    val userInfoController: UserRepository,
    val partnerRealtimeDatabase: PartnerRealtimeDatabase
) : BaseViewModel() {
    val mutablePartner = MutableLiveData<FindPartner>()
    @JvmField val partner: LiveData<FindPartner> = mutablePartner

    val mutableLoading = MutableLiveData<Boolean>()
    @JvmField val loading: MutableLiveData<Boolean> = mutableLoading

    lateinit var userInfo: UserInfo

    fun findAPartner(isGlobal: Boolean) {
        viewModelScope.launch {
            userInfoController.getCurrentUser()?.let {
                userInfo = it
                // A non-null result means someone is already waiting in this pool. The task then
                // runs on the main thread 3000 ms later, with this view model, that finder and the
                // same pool flag.
                partnerRealtimeDatabase.getCurrentFinder(isGlobal, it.getUserSimple())
                    ?.let { minePartner ->
                        Handler(Looper.getMainLooper()).postDelayed(
                            AfterFindPartnerTask(
                                this@FindPartnerViewModel,
                                minePartner,
                                isGlobal
                            ),
                            3000
                        )
                    }
                    ?: run {
                        // No finder yet: register ourselves and wait for a partner
                        val simple = it.getUserSimple()
                        val findUser = FindPartner(
                            simple.uid, simple
                        )
                        // The pool is GLOBAL for a global search and the device's current time
                        // zone otherwise, so a local search only meets entries under the same
                        // zone. Each user sits under their own uid.
                        val partnerRef = partnerRealtimeDatabase.partnerRef.child(
                            if (isGlobal) "GLOBAL" else TimeFormatter.getCurrentTimeZone()
                        ).child(simple.uid)

                        // Disconnect actions queued earlier at this path are cleared before the
                        // removal below is queued, so repeated searches do not stack them.
                        partnerRef.onDisconnect().cancel()
                        partnerRef.setValue(findUser)
                        // Removed if this user drops off before being matched.
                        partnerRef.onDisconnect().removeValue()

                        // me flags the posted entry as this user's own record rather than a
                        // partner that was found.
                        findUser.me = true
                        mutablePartner.value = findUser

                        viewModelScope.launch {
                            listenMyFinderCoroutine(
                                isGlobal,
                                findUser
                            )
                        }
                    }
            }
        }
    }

    fun updateRoom(isGlobal: Boolean, roomId: String) {
        // Passes the room id, together with the same global flag used for the search, to
        // removePartner.
        partnerRealtimeDatabase.removePartner(roomId, isGlobal)
    }
}
