/*
 * Loads a user's profile for display and keeps that user's online flag live. A call to
 * fetchFullUserInfo reads the user from Firestore by uid and publishes it. For a user whose type
 * is FELLOW, it also starts a separate coroutine that receives this view model and the fellow id.
 * The same call attaches a realtime-database listener on that user's isOnline value, dropping the
 * listener from any earlier call, and onCleared detaches the last one. Loading and title state
 * come from BaseViewModel's mutableVisible and message.
 */
package com.tortator.ourtalk.view.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tortator.ourtalk.model.Fellow
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.UserSimple
import com.tortator.ourtalk.model.UserType
import com.tortator.ourtalk.model.UserInfoKt.getUserType
import app.data.repo.UserRepository
import app.realtime.database.ResultCallback
import app.realtime.firestore.FellowFirestoreDatabase
import app.realtime.firestore.ResultListener
import app.realtime.firestore.UserFirestoreDatabase
import app.sync.UserController
import app.ui.base.BaseViewModel
import app.ui.profile.FetchFellowInfoCoroutine
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.launch

class UserProfileViewModel(
    val userInfoController: UserRepository,
    val userFirestoreDatabase: UserFirestoreDatabase,
    val fellowFirestoreDatabase: FellowFirestoreDatabase,
    val userController: UserController
) : BaseViewModel() {

    private val _mutableUserInfo = MutableLiveData<UserInfo?>()
    @JvmField val userInfo: LiveData<UserInfo?> = _mutableUserInfo

    /**
     * Left public and mutable; FetchFellowInfoCoroutine below is handed this view model.
     */
    val mutableFellow = MutableLiveData<Fellow?>()
    @JvmField val fellow: LiveData<Fellow?> = mutableFellow

    private val _mutableOnline = MutableLiveData<Boolean>()
    @JvmField val online: LiveData<Boolean> = _mutableOnline

    // The loading dialog's flag and the info-dialog text of the profile activity.
    @JvmField val loading: MutableLiveData<Boolean> = mutableVisible
    @JvmField val activityTitle: LiveData<String> = message
    /**
     * This is the same LiveData as online, so both names always show the same value.
     */
    @JvmField val onlineStatus: LiveData<Boolean> = _mutableOnline

    fun refreshUser(userSimple: UserSimple) = fetchFullUserInfo(userSimple)

    // The online flag's listener, replaced on each fetch and removed when the view model is cleared.
    private var onlineRef: DatabaseReference? = null
    private var onlineListener: ValueEventListener? = null

    /**
     * Every call launches a new fetch and replaces the online flag's value listener.
     */
    fun fetchFullUserInfo(userSimple: UserSimple) {
        viewModelScope.launch {
            // A null result is published too, so observers see the profile cleared; the online
            // listener below is still attached.
            val fetchedUserInfo = userFirestoreDatabase.getUserInfoByUid(userSimple.uid)
            _mutableUserInfo.value = fetchedUserInfo

            fetchedUserInfo?.let {
                if (getUserType(it) == UserType.FELLOW) {
                    // Launched as its own coroutine and not awaited, so the online listener is set
                    // up without waiting for the fellow data.
                    viewModelScope.launch(
                        block = { FetchFellowInfoCoroutine(
                            this@UserProfileViewModel,
                            it.fellowId
                        )() }
                    )
                }
            }

            // Keeps the online flag in sync with the realtime database
            val ref = FirebaseDatabase.getInstance().getReference("data/online/${userSimple.uid}")
                .child("isOnline")
            // The old listener must be removed before the fields are overwritten; otherwise it
            // could no longer be removed and would keep writing the online flag.
            onlineListener?.let { onlineRef?.removeEventListener(it) }
            onlineRef = ref
            onlineListener = ref.addValueEventListener(ResultListener( object : ResultCallback<Boolean?> {
                    override fun onResult(result: Boolean?) {
                        // A null result is ignored, so the last known flag stays.
                        result?.let { _mutableOnline.value = it }
                    }
                }))

        }
    }

    override fun onCleared() {
        onlineListener?.let { onlineRef?.removeEventListener(it) }
        super.onCleared()
    }
}
