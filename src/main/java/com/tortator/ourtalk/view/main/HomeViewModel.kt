package com.tortator.ourtalk.view.main

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
import app.ui.base.FellowViewModel
import app.client.core.ui.home.checkUpdateJob
import app.client.core.ui.home.fetchDetailOpenRoom
import app.client.core.ui.home.getAllFellow
import app.client.core.ui.home.listenComingRoomCoroutine
import app.client.core.ui.home.listenFreeTalkJob
import app.client.core.ui.home.listenMyComingRoomJob
import app.client.core.ui.home.loadFellowComingSchedule
import app.client.core.ui.home.purchaserInfoListener
import app.client.core.ui.home.requestCurrentFellow
import app.client.core.ui.home.requestCurrentUserJob
import com.revenuecat.purchases.Purchases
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
    private val fellowController: DataSources,
    private val userController: UserController,
    private val userInfoController: UserRepository,
    private val fellowInfoController: FellowRepository,
    private val topicFirestoreDatabase: TopicFirestoreDatabase,
    private val userFirestoreDatabase: UserFirestoreDatabase,
    private val fellowFirestoreDatabase: FellowFirestoreDatabase,
    private val roomRealtimeDatabase: RoomRealtimeDatabase,
    private val userFollowingFireStoreDatabase: UserFollowingFirestoreDatabase,
    private val firebaseStorageManager: StorageRefs,
    private val versionFirestoreDatabase: VersionFirestoreDatabase,
    private val cloudMessagingController: CloudMessagingController,
    private val navigator: IntentNavigator,
    private val adsManager: AdController,
) : FellowViewModel() {

    private val mutableIsLoading = MutableLiveData<Boolean>()

    private val mutableIsUpdate = MutableLiveData<Version>()
    val version:LiveData<Version> get() = mutableIsUpdate

    private val mutableCurrentUser = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> = mutableCurrentUser
    private val mutableUserSimples = MutableLiveData<List<UserSimple>>()
    val userSimples: LiveData<List<UserSimple>> = mutableUserSimples
    private val mutableCurrentFellow = MutableLiveData<Fellow>()
    val fellow: LiveData<Fellow> = mutableCurrentFellow
    private val mutableOpenedRoom = MutableLiveData<OpenedRoom>()
    val openedRoom: LiveData<OpenedRoom> = mutableOpenedRoom
    private val mutableRealtimeRooms = MutableLiveData<List<RealtimeRoom>>()
    val realtimeRooms: LiveData<List<RealtimeRoom>> = mutableRealtimeRooms
    private val mutableScheduleList = MutableLiveData<ArrayList<Schedule>>()
    val scheduleList: LiveData<ArrayList<Schedule>> = mutableScheduleList

    private val mutableFollowingSchedules = MutableLiveData<List<Schedule>>()
    val followingSchedules: LiveData<List<Schedule>> = mutableFollowingSchedules

    private val mutableAllSchedules = MutableLiveData<List<Schedule>>()
    val schedules: LiveData<List<Schedule>> = mutableAllSchedules

    private val mutableAllTopics = MutableLiveData<List<Topic>>()
    val topics: LiveData<List<Topic>> = mutableAllTopics
    private val mutableTimeLeft = MutableLiveData<Long>()
    val timeLeft: LiveData<Long> = mutableTimeLeft
    private val mutableOpenRoomTimeLeft = MutableLiveData<OpenRoomTimeLeft>()
    val openRoomTimeLeft: LiveData<OpenRoomTimeLeft> = mutableOpenRoomTimeLeft

    private val mutableCurrentSchedule = MutableLiveData<Schedule>()
    val selectedSchedule: LiveData<Schedule> = mutableCurrentSchedule

    lateinit var currentUser: UserInfo

    /**
     * The three jobs run independently, and their completion order is not fixed.
     */
    init {
        viewModelScope.launch {
            requestCurrentUserJob()
        }
        viewModelScope.launch {
            getAllFellow()
        }
        // Assigning the property on the shared instance replaces any listener set earlier.
        Purchases.sharedInstance.updatedPurchaserInfoListener = purchaserInfoListener()
        viewModelScope.launch {
            checkUpdateJob()
        }
    }

    fun getAllFollowingSchedule() {
        // This uses its own IO scope rather than viewModelScope, so clearing the view model does
        // not cancel the load.
        CoroutineScope(Dispatchers.IO).launch {
            // Until currentUser is assigned, nothing is posted and followingSchedules keeps its
            // previous value.
            if (::currentUser.isInitialized) {
                val result = userFollowingFireStoreDatabase.loadAllFollowingSchedule(
                    currentUser.uid,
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
        val user = currentUser ?: return
        val callback = app.home.coroutine.FileUrlCallback(user, this, file.toString())
        val ref = firebaseStorageManager.avatarRef.child(user.uid + "/" + file.lastPathSegment)
        ref.putFile(file).continueWithTask<android.net.Uri>(app.sync.storage.UploadTaskContinuation<Any, Any>(callback, ref))
            .addOnCompleteListener(app.sync.storage.UrlCompleteListener<android.net.Uri>(callback))
    }

    fun handleScheduleTimeLeft(schedule: Schedule) {
        val time = getTimeStart(schedule)
        CoroutineScope(Dispatchers.IO).launch {
            // The countdown timer has to be created on the main thread
            Handler(Looper.getMainLooper()).post {
                // The duration is the scheduled start minus now. A start 90 s away gives about 90
                // ticks a second apart; a start already past gives a non-positive duration, so
                // onFinish posts 0 almost at once.
                object : CountDownTimer(time - System.currentTimeMillis(), 1000) {
                    override fun onFinish() {
                        mutableTimeLeft.postValue(0L)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        mutableTimeLeft.postValue(millisUntilFinished)
                        // The tick value is posted before the pause check, so one more value
                        // reaches timeLeft after pausing. A cancelled timer never calls onFinish,
                        // so timeLeft keeps the last tick.
                        if (isScreenPaused) {
                            cancel()
                        }
                    }
                }.start()
            }
        }
    }


    private var isAppInBackground = false
    private var isScreenPaused = false
    fun setAppInBackground(bol: Boolean) {
        isAppInBackground = bol
        // Returning to the foreground restarts both listeners, with the current time as the
        // reference for the free-talk one.
        if (!bol) {
            viewModelScope.launch {
                val time = System.currentTimeMillis()
                listenFreeTalkJob(time)
            }
            viewModelScope.launch {
                listenComingRoomCoroutine()
            }
        }
    }

    fun setScreenPaused(bol: Boolean) {
        isScreenPaused = bol
        // Each resume with a selected schedule restarts the room listener and starts a fresh
        // timer, because the timer stopped itself on its first tick while paused.
        if (!bol) {
            val schedule = selectedSchedule.value
            if (schedule != null) {
                viewModelScope.launch {
                    listenMyComingRoomJob(schedule)
                }
                handleScheduleTimeLeft(schedule)
            }
        }
    }

    fun handleOpenUser(userSimple: UserSimple) {
        viewModelScope.launch {
            // Falls back to the repository before currentUser is set; a null user opens nothing. A
            // tap on one's own entry is ignored.
            val user = if (::currentUser.isInitialized) currentUser else userInfoController.getCurrentUser()
            user?.let {
                if (userSimple.uid != it.uid) {
                    navigator.openUserProfile(userSimple)
                }
            }
        }
    }

    fun handleUpdateName(newName: String) {
        viewModelScope.launch {
            if (::currentUser.isInitialized) {
                val user = currentUser
                // The trimmed name is what goes to Firestore, the local repository and userInfo,
                // so all three match.
                user.name = newName.trim()
                val uid = user.uid
                // The returned Task is not awaited, so the local update and post run whether or
                // not the remote write succeeds.
                Firebase.firestore.collection(userFirestoreDatabase.userCollection)
                    .document(uid).update("name", newName.trim())

                userInfoController.updateUser(user)

                mutableCurrentUser.postValue(user)
            }
        }
    }
    companion object {
        @JvmStatic
        fun updateSchedule(result: HomeViewModel, schedule: Schedule) {
            result.viewModelScope.launch {
                fetchDetailOpenRoom(result,schedule)
            }
        }

        @JvmStatic
        fun refreshRoom(result: HomeViewModel, idFellow: Long) {
            // The schedule load and the fellow request run concurrently with no ordering between
            // them.
            result.viewModelScope.launch {
                loadFellowComingSchedule(result,idFellow)
            }
            result.viewModelScope.launch {
                requestCurrentFellow(result,idFellow)
            }
        }
    }
}
