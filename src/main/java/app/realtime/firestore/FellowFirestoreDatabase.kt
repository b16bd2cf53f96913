/*
 * Reads and writes fellow data in Firestore: the profile document, per-day teaching timers, dated
 * schedules and a followers subcollection. Suspend methods await each query and map documents to
 * model objects, while the writes are started and not awaited. getFellowById adds follower and
 * timer totals to the profile. getFellowComingSchedule is shared by loadScheduleByDateTime and
 * getOpenRoom, which each narrow its result further.
 */
package app.realtime.firestore

import app.realtime.database.RoomRealtimeDatabase
import app.ui.style.TimeFormatter
import com.tortator.ourtalk.model.Fellow
import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.UserSimple
import com.tortator.ourtalk.model.UserTime
import com.tortator.ourtalk.model.FellowKt.isAboutToOpen
import com.tortator.ourtalk.model.FellowKt.getTimeStart
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import kotlinx.coroutines.tasks.await

class FellowFirestoreDatabase(
    private val roomRealtimeDatabase: RoomRealtimeDatabase,
    private val userFirestoreDatabase: UserFirestoreDatabase
) : FirestoreBase() {
    private val fellowCollection = "fellow"
    val fellowTimeCollection = "fellowTime"
    private val fellowSchedulesCollection = "fellowSchedules"
    /**
     * Built once per instance; the save, read and follower methods reuse it, while the time and
     * schedule paths build their own references.
     */
    private val fellowCollectionRef = Firebase.firestore.collection(fellowCollection)

    fun saveFellow(fellow: Fellow) {
        // With merge, only the fields present in fellow overwrite stored ones and other fields
        // stay; the write is not awaited, so failures are not seen here.
        fellowCollectionRef.document(fellow.id.toString()).set(fellow, SetOptions.merge())
    }

    suspend fun getFellowTimeTaught(id: Long): Long {
        val snapshot = Firebase.firestore.collection(fellowTimeCollection)
            .document(id.toString())
            .collection("timer")
            .get()
            .await()
        // Sums every day document under timer, for example 1200 and 1800 give 3000; no documents
        // give 0.
        var time: Long = 0
        for (document in snapshot) {
            val userTime = document.toObject(UserTime::class.java)
            time += userTime.time
        }
        return time
    }

    suspend fun getTodayTimeTeaching(id: String): Long {
        val snapshot = Firebase.firestore.collection(fellowTimeCollection)
            .document(id)
            .collection("timer")
            .document(TimeFormatter.dateOf(System.currentTimeMillis()))
            .get()
            .await()
        return if (snapshot.exists())
            snapshot.toObject(UserTime::class.java)?.time ?: 0
        else
            0
    }

    suspend fun loadScheduleByDateTime(fellowId: Long, time: Long): Schedule? {
        val comingSchedule = getFellowComingSchedule(fellowId) ?: return null
        // Only a coming schedule on the same day as the given time is loaded
        val scheduleDate = TimeFormatter.dateOf(comingSchedule.timeStart)
        val date = TimeFormatter.dateOf(time)
        if (date == scheduleDate) {
            // Only reached when both times format to the same date key; the newest room info comes
            // from the realtime database.
            return roomRealtimeDatabase.getComingRoomNewestInfo(comingSchedule)
        }
        return null
    }

    suspend fun getAllFellow(): List<UserSimple> {
        val snapshot = fellowCollectionRef.get().await()
        val fellows = mutableListOf<UserSimple>()
        for (document in snapshot) {
            val fellow = document.toObject(Fellow::class.java)
            // One awaited lookup per fellow, run in sequence; fellows whose user lookup returns
            // null are left out of the list.
            val user = userFirestoreDatabase.getUserSimpleByUid(fellow.uid)
            if (user != null) {
                fellows.add(user)
            }
        }
        return fellows
    }

    suspend fun getFellowById(id: Long): Fellow? {
        val snapshot = fellowCollectionRef.document(id.toString()).get().await()
        val fellow = snapshot.toObject(Fellow::class.java)
        // Followers and the time total come from two more reads and replace whatever the profile
        // document held; both are skipped when the document is missing.
        fellow?.followers = getFellowFollowers(id)
        fellow?.timeTaught = getFellowTimeTaught(id)
        return fellow
    }

    suspend fun getFellowComingSchedule(fellowId: Long): Schedule? {
        val snapshot = Firebase.firestore.collection(fellowSchedulesCollection)
            .document(fellowId.toString())
            .collection("schedules")
            .get()
            .await()
        var schedule: Schedule?
        for (document in snapshot) {
            schedule = document.toObject(Schedule::class.java)
            // Returns the first document in query order whose start is still ahead, not a search
            // for the minimum; none ahead gives null.
            if (getTimeStart(schedule) > System.currentTimeMillis())
                return schedule
        }
        return null
    }

    suspend fun getFellowFollowers(fellowId: Long): ArrayList<UserSimple> {
        val snapshot =
            fellowCollectionRef.document(fellowId.toString()).collection("followers").get()
                .await()
        val followers = arrayListOf<UserSimple>()
        for (document in snapshot) {
            val user = document.toObject(UserSimple::class.java)
            followers.add(user)
        }
        return followers
    }

    suspend fun getOpenRoom(fellowId: Long): Schedule? {
        val comingSchedule = getFellowComingSchedule(fellowId)
        // Null when there is no coming schedule or it is not about to open.
        return if (comingSchedule?.let { isAboutToOpen(it) } == true) comingSchedule else null
    }

    /** Stores a new schedule of the fellow under a fresh id (also the key of its coming room). */
    fun insertFellowSchedule(fellowId: Long, schedule: Schedule) {
        // The id is the start time: ComingRoom is keyed by it and listed from now + 15 min on.
        schedule.id = getTimeStart(schedule)
        // The document path uses the start time, so a second schedule with the same start replaces
        // the first.
        schedule.idFellow = fellowId
        Firebase.firestore.collection(fellowSchedulesCollection)
            .document(fellowId.toString())
            .collection("schedules")
            .document(schedule.id.toString())
            .set(schedule)
    }

    fun addFollower(fellowId: Long, userSimple: UserSimple) {
        // Keyed by uid, so adding the same user twice keeps one document that holds the latest
        // data.
        fellowCollectionRef.document(fellowId.toString()).collection("followers")
            .document(userSimple.uid).set(userSimple)
    }

    fun removeFollower(fellowId: Long, userSimple: UserSimple) {
        fellowCollectionRef.document(fellowId.toString()).collection("followers")
            .document(userSimple.uid).delete()
    }
}
