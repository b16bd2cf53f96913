/*
 * Decides where the app goes after the splash screen and publishes that choice as an integer in
 * navigation. On creation, one coroutine reads the intro flag and the current user. In the simple
 * cases it posts -1 or 0 and stops early. Otherwise it stores the device's messaging token, copies
 * a changed Firestore record into the local repository and, after 500 ms on the main thread, hands
 * this view model to SplashViewModelRunnable.
 */
package com.tortator.ourtalk.view.splash

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.repo.UserRepository
import app.messaging.CloudMessagingController
import app.realtime.firestore.UserFirestoreDatabase
import app.ui.PreferenceStore
import app.ui.base.BaseViewModel
import app.ui.splash.SplashViewModelRunnable
import kotlinx.coroutines.launch

class SplashViewModel(
    private val userInfoController: UserRepository,
    private val cloudMessagingController: CloudMessagingController,
    private val userFirestoreDatabase: UserFirestoreDatabase,
    private val sharePreManager: PreferenceStore
) : BaseViewModel() {

    private val _mutableNavigation = MutableLiveData<Int>()
    val navigation: LiveData<Int>
        get() = _mutableNavigation

    init {
        viewModelScope.launch {
            // A false flag ends the check here with -1, before any user or network work.
            val isSkipIntro = sharePreManager.getBoolean("IS_SKIP_APP_INTRO")
            if (!isSkipIntro) {
                _mutableNavigation.value = -1
                return@launch
            }

            val userInfo = userInfoController.getCurrentUser()
            if (userInfo == null) {
                _mutableNavigation.value = 0
                return@launch
            }

            val currentUid = userInfo.uid
            // Update device messaging token
            val messagingToken = cloudMessagingController.getDeviceMessagingToken()
            cloudMessagingController.storeDeviceToken(currentUid, messagingToken)

            if (userInfo.uid.isNotEmpty()) {
                val userInfoInDb = userFirestoreDatabase.getCurrentUserInfo(userInfo)
                // The local user is replaced only when Firestore returns a record that differs
                // from it.
                if (userInfoInDb != null && userInfoInDb != userInfo) {
                    userInfoController.updateUser(userInfoInDb)
                }
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(SplashViewModelRunnable(this@SplashViewModel), 500)

            } else {
                _mutableNavigation.value = 0
            }
        }
    }

}
