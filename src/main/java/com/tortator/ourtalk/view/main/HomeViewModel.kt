/*
 * Backs the home screen by holding one LiveData per piece of state (user, fellow, rooms,
 * schedules, topics, countdowns) and filling them from coroutine jobs defined as extensions in
 * app.home.coroutine. Construction at once starts the current-user, all-fellow and update-check
 * jobs and registers a purchaser listener. The screen reports lifecycle changes through
 * setAppInBackground and setScreenPaused, and these restart the listeners and countdowns. Two
 * CountDownTimers run on the main thread and post remaining milliseconds to timeLeft until they
 * finish, are replaced or the model is cleared.
 */
package com.tortator.ourtalk.view.main

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.Purchases
import app.ui.IntentNavigator
import app.data.repo.FellowRepository
import app.data.repo.UserRepository
import app.sync.DataSources
import app.sync.UserController
import app.realtime.database.RoomRealtimeDatabase
import app.realtime.firestore.FellowFirestoreDatabase
import app.realtime.firestore.TopicFirestoreDatabase
import app.realtime.firestore.UserFirestoreDatabase
import app.realtime.firestore.UserFollowingFirestoreDatabase
import app.realtime.firestore.VersionFirestoreDatabase
import app.messaging.CloudMessagingController
import app.sync.storage.StorageRefs
import app.ads.AdController
import app.ui.base.BaseViewModel
import app.home.coroutine.checkUpdateJob
import app.home.coroutine.fetchDetailOpenRoom
import app.home.coroutine.getAllFellow
import app.home.coroutine.listenComingRoomCoroutine
import app.home.coroutine.listenFreeTalkJob
import app.home.coroutine.listenMyComingRoomJob
import app.home.coroutine.loadFellowComingScheduleJob
import app.home.coroutine.loadUserScheduleByDateJob
import app.home.coroutine.PurchaserInfoListener
import app.home.coroutine.requestCurrentFellowJob
import app.home.coroutine.requestCurrentUserJob
import com.tortator.ourtalk.model.Fellow
import com.tortator.ourtalk.model.OpenRoomTimeLeft
import com.tortator.ourtalk.model.OpenedRoom
import com.tortator.ourtalk.model.RealtimeRoom
import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.Topic
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.UserSimple
import com.tortator.ourtalk.model.Version
import com.tortator.ourtalk.model.FellowKt.getTimeStart
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(
    val dataSources: DataSources,
    val userController: UserController,
    val userInfoController: UserRepository,
    val fellowInfoController: FellowRepository,
    val topicFirestoreDatabase: TopicFirestoreDatabase,
    @JvmField val userFirestoreDatabase: UserFirestoreDatabase,
    val fellowFirestoreDatabase: FellowFirestoreDatabase,
    val roomRealtimeDatabase: RoomRealtimeDatabase,
    val userFollowingFirestoreDatabase: UserFollowingFirestoreDatabase,
    private val firebaseStorageManager: StorageRefs,
    val versionFirestoreDatabase: VersionFirestoreDatabase,
    @JvmField val messagingController: CloudMessagingController,
    private val navigator: IntentNavigator,
    val adsManager: AdController,
) : BaseViewModel() {

    @JvmField val isLoading = MutableLiveData<Boolean>()

    val mutableVersion = MutableLiveData<Version>()
    /**
     * The getter hands out the same object as mutableVersion, typed read-only.
     */
    val version:LiveData<Version> get() = mutableVersion

    /**
     * Each public xxxState and its read-only twin are one object, so a value posted through the
     * mutable field reaches observers of the LiveData field.
     */
    val userInfoState = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> = userInfoState
    val userSimplesState = MutableLiveData<List<UserSimple>>()
    val userSimples: LiveData<List<UserSimple>> = userSimplesState
    val fellowState = MutableLiveData<Fellow>()
    val fellow: LiveData<Fellow> = fellowState
    val openedRoomState = MutableLiveData<OpenedRoom>()
    val openedRoom: LiveData<OpenedRoom> = openedRoomState
    val realtimeRoomsState = MutableLiveData<List<RealtimeRoom>>()
    val realtimeRooms: LiveData<List<RealtimeRoom>> = realtimeRoomsState
    val scheduleListState = MutableLiveData<ArrayList<Schedule>>()
    val scheduleList: LiveData<ArrayList<Schedule>> = scheduleListState

    /**
     * Written only by getAllFollowingSchedule.
     */
    private val mutableFollowingSchedules = MutableLiveData<List<Schedule>>()
    val followingSchedules: LiveData<List<Schedule>> = mutableFollowingSchedules

    val schedulesState = MutableLiveData<List<Schedule>>()
    val schedules: LiveData<List<Schedule>> = schedulesState

    val topicsState = MutableLiveData<List<Topic>>()
    val topics: LiveData<List<Topic>> = topicsState
    /**
     * Remaining milliseconds of the schedule countdown. 0 means it has finished.
     */
    private val mutableTimeLeft = MutableLiveData<Long>()
    val timeLeft: LiveData<Long> = mutableTimeLeft
    @JvmField val openRoomTimeLeftState = MutableLiveData<OpenRoomTimeLeft>()
    val openRoomTimeLeft: LiveData<OpenRoomTimeLeft> = openRoomTimeLeftState

    val selectedScheduleState = MutableLiveData<Schedule>()
    val selectedSchedule: LiveData<Schedule> = selectedScheduleState

    /**
     * Stays null until some job sets it. Methods below that need it then do nothing, except
     * openUserProfile, which asks the repository instead.
     */
    var currentUser: UserInfo? = null

    init {
        // The three launches run concurrently, so no job may rely on another having finished.
        viewModelScope.launch {
            requestCurrentUserJob()
        }
        viewModelScope.launch {
            getAllFellow()
        }
        // Assigning the shared Purchases instance's listener replaces any listener set before.
        Purchases.sharedInstance.updatedPurchaserInfoListener = PurchaserInfoListener(this)
        viewModelScope.launch {
            checkUpdateJob()
        }
    }

    fun getAllFollowingSchedule() {
        // Runs in a fresh IO scope instead of viewModelScope, so onCleared does not cancel it.
        // postValue is used because this is a background thread. With no currentUser, nothing is
        // posted.
        CoroutineScope(Dispatchers.IO).launch {
            currentUser?.let {
                val result = userFollowingFirestoreDatabase.loadAllFollowingSchedule(
                    it.uid,
                    false
                )
                mutableFollowingSchedules.postValue(result)
            }
        }
    }

    /**
     * Uploads a picked avatar to Storage avatar/{uid}/; FileUrlCallback hands its download URL to
     * handleChangeAvatar.
     */
    fun uploadAvatar(file: android.net.Uri) {
        // Builds the storage path uid/lastPathSegment, for example "u1/a.jpg" for uid "u1".
        // Without a current user nothing is uploaded.
        val user = currentUser ?: return
        val callback = app.home.coroutine.FileUrlCallback(user, this)
        val ref = firebaseStorageManager.avatarRef.child(user.uid + "/" + file.lastPathSegment)
        // The cast lets continueWithTask accept the continuation: upload first, then the
        // continuation on the storage ref, then UrlResultListener passes the outcome to the
        // callback.
        @Suppress("UNCHECKED_CAST")
        val next = app.sync.storage.StorageTaskContinuation<Any, Any>(callback, ref)
            as com.google.android.gms.tasks.Continuation<com.google.firebase.storage.UploadTask.TaskSnapshot, com.google.android.gms.tasks.Task<android.net.Uri>>
        ref.putFile(file).continueWithTask(next)
            .addOnCompleteListener(app.sync.storage.UrlResultListener<android.net.Uri>(callback))
    }

    fun handleScheduleTimeLeft(schedule: Schedule) {
        // getTimeStart gives an absolute time in ms. A start 60,000 ms away yields about 60 ticks
        // a second apart, each posting the ms left, and then a final 0.
        val time = getTimeStart(schedule)
        CoroutineScope(Dispatchers.IO).launch {
            // The countdown timer has to be created on the main thread
            Handler(Looper.getMainLooper()).post {
                // Cancelling first keeps exactly one schedule countdown posting to timeLeft.
                scheduleTimer?.cancel()
                // A start time already past gives a non-positive duration, for which
                // CountDownTimer calls onFinish right away, posting 0.
                scheduleTimer = object : CountDownTimer(time - System.currentTimeMillis(), 1000) {
                    override fun onFinish() {
                        mutableTimeLeft.postValue(0L)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        mutableTimeLeft.postValue(millisUntilFinished)
                        // Pausing stops the timer only at the next tick, after that tick's value
                        // is posted. setScreenPaused(false) starts a new one.
                        if (isScreenPaused) {
                            cancel()
                        }
                    }
                }.start()
            }
        }
    }


    // The running countdowns: each new one cancels the one before, and clearing cancels both.
    private var scheduleTimer: CountDownTimer? = null
    /**
     * Set outside this class. It is cancelled here on clear as well.
     */
    @JvmField var roomTimer: CountDownTimer? = null

    override fun onCleared() {
        // The timers are not bound to viewModelScope, so they must be stopped by hand.
        scheduleTimer?.cancel()
        roomTimer?.cancel()
        super.onCleared()
    }

    internal var isAppInBackground = false
    /**
     * onTick reads isScreenPaused to stop the countdown while the screen is paused.
     */
    internal var isScreenPaused = false
    fun setAppInBackground(inBackground: Boolean) {
        isAppInBackground = inBackground
        // Returning to the foreground restarts both listeners.
        if (!inBackground) {
            viewModelScope.launch {
                listenFreeTalkJob()
            }
            viewModelScope.launch {
                listenComingRoomCoroutine()
            }
        }
    }

    fun setScreenPaused(paused: Boolean) {
        isScreenPaused = paused
        // Resuming with a selected schedule restarts its room listener and its countdown. With
        // nothing selected, only the flag changes.
        if (!paused) {
            val schedule = selectedSchedule.value
            if (schedule != null) {
                viewModelScope.launch {
                    listenMyComingRoomJob(schedule)
                }
                handleScheduleTimeLeft(schedule)
            }
        }
    }

    fun openUserProfile(userSimple: UserSimple) {
        viewModelScope.launch {
            // Falls back to the repository when currentUser is not loaded. If both are null,
            // nothing opens.
            val user = currentUser ?: userInfoController.getCurrentUser()
            user?.let {
                // Tapping the user's own entry does not open a profile.
                if (userSimple.uid != it.uid) {
                    navigator.openUserProfile(userSimple)
                }
            }
        }
    }

    fun updateName(newName: String) {
        viewModelScope.launch {
            currentUser?.let {
                val user = it
                // The cached object is changed in place. The Firestore "name" update is not
                // awaited before the repository write and the post.
                user.name = newName.trim()
                val uid = user.uid
                Firebase.firestore.collection(userFirestoreDatabase.userCollection)
                    .document(uid).update("name", newName.trim())

                userInfoController.updateUser(user)

                userInfoState.postValue(user)
            }
        }
    }
    fun schedule(date: Long) {
        // The date is passed unchanged to loadUserScheduleByDateJob.
        viewModelScope.launch { loadUserScheduleByDateJob(date) }
    }

    companion object {
        /**
         * Static entry points for Java code, which passes the view model explicitly.
         */
        @JvmStatic
        fun updateSchedule(viewModel: HomeViewModel, schedule: Schedule) {
            viewModel.viewModelScope.launch {
                viewModel.fetchDetailOpenRoom(schedule)
            }
        }

        @JvmStatic
        fun refreshRoom(viewModel: HomeViewModel, idFellow: Long) {
            // The two jobs run concurrently for the same idFellow, in no guaranteed order.
            viewModel.viewModelScope.launch {
                viewModel.loadFellowComingScheduleJob(idFellow)
            }
            viewModel.viewModelScope.launch {
                viewModel.requestCurrentFellowJob(idFellow)
            }
        }
    }
}
