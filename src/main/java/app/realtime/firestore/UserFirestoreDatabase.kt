/*
 * Reads and writes user records in Firestore: profiles, partner registrations kept in a per-user
 * "partner" subcollection, per-day learning time entries in "timer", fellow requests and user
 * reports, while online presence goes to the Realtime Database. The plain write methods start a
 * set or delete and return without awaiting it, whereas the suspend methods await each read and
 * map the documents to model classes. getUserInfoByUid chains two reads, loading the profile and
 * then summing all of that user's timer documents into its formatted timeLearned.
 * updateCurrentUserOnline gets the current user from the repository on an IO coroutine and writes
 * presence under data/online/<uid>.
 */
package app.realtime.firestore

import com.tortator.ourtalk.model.FellowRequest
import com.tortator.ourtalk.model.RegisterPartnerSave
import com.tortator.ourtalk.model.RegisterPartnerStatus
import com.tortator.ourtalk.model.ReportUser
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.UserInfoKt
import com.tortator.ourtalk.model.UserSimple
import com.tortator.ourtalk.model.UserTime
import com.tortator.ourtalk.model.PartnerKt.getStatus
import com.tortator.ourtalk.model.UserInfoKt.getUserSimple

import app.data.repo.UserRepository
import app.ui.style.TimeFormatter

import com.google.firebase.database.ktx.database
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class UserFirestoreDatabase(
    private val userInfoController: UserRepository
) : FirestoreBase() {

    val userCollection = "user"
    val timeCollection = "userTime"
    private val fellowRequestCollection = "fellowRequest"
    private val reportUserCollection = "reportUser"
    private val registerPartnerCollection = "registerPartner"

    /**
     * Merge keeps stored fields that this object doesn't set, and the write is started but not
     * awaited, so the method returns before it completes.
     */
    fun saveUserInfo(userInfo: UserInfo) {
        Firebase.firestore.collection(userCollection)
            .document(userInfo.uid).set(userInfo, SetOptions.merge())
    }

    /**
     * Each partner is one document at registerPartner/<currentUser uid>/partner/<partner uid>, so
     * registering the same partner again overwrites that entry without merging.
     */
    fun registerPartner(currentUser: UserSimple, partner: UserSimple) {
        Firebase.firestore.collection(registerPartnerCollection).document(currentUser.uid)
            .collection("partner").document(partner.uid).set(RegisterPartnerSave(partner))
    }

    fun unregisterPartner(currentUser: UserSimple, partner: UserSimple) {
        Firebase.firestore.collection(registerPartnerCollection).document(currentUser.uid)
            .collection("partner").document(partner.uid).delete()
    }

    /**
     * Scans the partner entries of registerPartner.uid in snapshot order and returns the first
     * whose getStatus is CONNECTED; null when the subcollection is empty or no entry is connected.
     */
    suspend fun getRegisterPartnerConnected(registerPartner: UserSimple): RegisterPartnerSave? {
        val registerPartnerColl = Firebase.firestore.collection(registerPartnerCollection)
            .document(registerPartner.uid)
            .collection("partner")

        val snapShot = registerPartnerColl.get().await()

        if (snapShot.isEmpty) {
            return null
        }

        for (document in snapShot) {
            val partner = document.toObject(RegisterPartnerSave::class.java)

            if (getStatus(partner) == RegisterPartnerStatus.CONNECTED) {
                return partner
            }
        }

        return null
    }

    suspend fun getTodayTimeLearning(userUid: String): Long {
        // The document id is the current day (TimeFormatter.dateOf), so only the entry under
        // that key is read. A missing document or a null object gives 0.
        val todayTimer = Firebase.firestore.collection(timeCollection).document(userUid)
            .collection("timer").document(TimeFormatter.dateOf(System.currentTimeMillis()))
            .get().await()

        if (todayTimer.exists()) {
            val timeLearning = todayTimer.toObject(UserTime::class.java)
            return timeLearning?.time ?: 0L
        }

        return 0L
    }

    /**
     * Adds up the time of every day document in the user's timer subcollection, for example days
     * of 600, 1200 and 300 give 2100; an empty subcollection gives 0.
     */
    suspend fun getUserTimeLearning(userUid: String): Long {
        val timers = Firebase.firestore.collection(timeCollection).document(userUid)
            .collection("timer").get().await()

        val time = timers.sumOf { it.toObject(UserTime::class.java).time }
        return time
    }

    /** Stores (or replaces) the user's request to become a fellow, keyed by the user's uid. */
    fun createFellowRequest(description: String, userInfo: UserInfo) {
        Firebase.firestore.collection(fellowRequestCollection).document(userInfo.uid)
            .set(FellowRequest(description, UserInfoKt.getUserSimple(userInfo)))
    }

    /**
     * Null when no request document is stored under this uid.
     */
    suspend fun getCurrentRequestFellow(userUID: String): FellowRequest? {
        val requestDocument = Firebase.firestore.collection(fellowRequestCollection).document(userUID).get().await()
        return requestDocument.toObject(FellowRequest::class.java)
    }

    /**
     * Rereads the stored profile by the argument's uid only; the argument's other fields are not
     * used.
     */
    suspend fun getCurrentUserInfo(user: UserInfo): UserInfo? {
        val userDocument = Firebase.firestore.collection(userCollection).document(user.uid).get().await()
        return userDocument.toObject(UserInfo::class.java)
    }

    /**
     * A found profile costs a second read over all timer documents, and timeLearned is replaced by
     * the formatted total; a missing user skips that read and returns null.
     */
    suspend fun getUserInfoByUid(uid: String): UserInfo? {
        val userInfo = Firebase.firestore.collection(userCollection).document(uid)
            .get().await()
            .toObject(UserInfo::class.java)

        userInfo?.let {
            val time = getUserTimeLearning(it.uid)
            it.timeLearned = TimeFormatter.formatTime(time)
        }

        return userInfo
    }

    /**
     * Unlike getUserInfoByUid, no timer read is made; the loaded profile is only reduced with
     * getUserSimple.
     */
    suspend fun getUserSimpleByUid(uid: String): UserSimple? {
        val userInfo = Firebase.firestore.collection(userCollection).document(uid).get().await()
            .toObject(UserInfo::class.java)
        
        return userInfo?.let { getUserSimple(it) }
    }

    /**
     * Keyed by userReportId, so a later report with the same id replaces the earlier one.
     */
    fun reportUser(reportUser: ReportUser) {
        Firebase.firestore.collection(reportUserCollection).document(reportUser.userReportId)
            .set(reportUser)
    }

    /**
     * Launching in a new IO scope lets non-suspend callers use it; nothing is written when the
     * repository has no current user.
     */
    fun updateCurrentUserOnline(online: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            userInfoController.getCurrentUser()?.let { info ->
                val databaseReference = Firebase.database.getReference("data/online/${info.uid}")
                val isOnlineRef = databaseReference.child("isOnline")
                val lastOnlineRef = databaseReference.child("lastOnline")
                // lastOnline is written on both transitions, so it holds the time of the latest
                // change either way.
                lastOnlineRef.setValue(TimeFormatter.currentTime())
                if (online) {
                    isOnlineRef.setValue(true)
                } else {
                    // Going offline deletes isOnline instead of writing false, so readers find the
                    // node absent rather than false.
                    isOnlineRef.removeValue()
                }
            }
        }
    }

}
