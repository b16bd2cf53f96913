/*
 * Keeps a per-user Firestore record of followed schedules and fellows under userFollowing/{uid},
 * in Schedule and Fellow subcollections keyed by each item's id. Reads fetch every Schedule
 * document and keep those whose ended state matches the request. Each kept schedule's coach is
 * replaced with a fresh lookup from UserFirestoreDatabase when one is found, and the list is
 * sorted by start time. loadScheduleByDateTime narrows that list to one day and refreshes each
 * entry through RoomRealtimeDatabase. Writes and deletes are not awaited, so callers get no
 * completion or error signal.
 */
package app.realtime.firestore

import app.realtime.database.RoomRealtimeDatabase
import app.ui.style.TimeFormatter
import com.tortator.ourtalk.model.Fellow
import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.UserSimple
import com.tortator.ourtalk.model.createCopy
import com.tortator.ourtalk.model.getScheduleAboutToOpen
import com.tortator.ourtalk.model.isEnded
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await

class UserFollowingFirestoreDatabase(private val userFirestoreDatabase: UserFirestoreDatabase, private val roomRealtimeDatabase: RoomRealtimeDatabase) : FirestoreBase() {
    private val collectionName = "userFollowing"

    fun saveSchedule(uid: String, schedule: Schedule) {
        val copy = schedule.createCopy()
        // Followers are cleared before saving, so the stored document carries an empty follower
        // list.
        copy.followers.clear()

        Firebase.firestore.collection(collectionName).document(uid).collection("Schedule")
            .document(copy.id.toString()).set(copy)
    }

    suspend fun loadScheduleByDateTime(uid: String, dateTime: Long): List<Schedule>? {
        // Uses the default isEnded = false, so only schedules that have not ended are considered;
        // a null load yields null rather than an empty list.
        val all = loadAllFollowingSchedule(uid) ?: return null
        val scheduleList = ArrayList<Schedule>()
        for (schedule in all) {
            //selected date에 예약된 강좌 리스트만 정리한다.
            if (TimeFormatter.dateOf(schedule.timeStart) == TimeFormatter.dateOf(dateTime)) {
                val new = roomRealtimeDatabase.getComingRoomNewestInfo(schedule) //코치의 개설 예정 강좌 중 개설된 강좌만 호출
                // Schedules with no newest info are dropped; if the coach lookup fails, the
                // userSimple on the returned info is kept.
                if(new != null) {
                    val coachUid = new.userSimple.uid
                    val coach = userFirestoreDatabase.getUserSimpleByUid(coachUid)
                    if(coach != null) {
                        new.userSimple = coach
                    }
                    scheduleList.add(new)
                }
            }
        }
        return scheduleList
    }

    suspend fun getOpenRoom(uid: String): Schedule? {
        val all = loadAllFollowingSchedule(uid) ?: return null
        return all.getScheduleAboutToOpen()
    }

    suspend fun loadAllFollowingSchedule(uid: String, isEnded: Boolean = false): ArrayList<Schedule>? {
        val ref = Firebase.firestore.collection(collectionName).document(uid).collection("Schedule")

        val snapshot = ref.get().await() ?: return null

        val schedules = ArrayList<Schedule>()
        snapshot.forEach {
            val schedule = it.toObject(Schedule::class.java)

            // With the default false, ended schedules are skipped; passing true returns only ended
            // ones.
            if (schedule.isEnded() == isEnded) {
                val coachUid = schedule.userSimple.uid
                val coach = userFirestoreDatabase.getUserSimpleByUid(coachUid)
                // If no user is found for the uid, the coach data stored in the schedule document
                // stays.
                if(coach != null) {
                    schedule.userSimple = coach
                }
                schedules.add(schedule)
            }
        }

        val sorted = ArrayList<Schedule>()
        // Ascending by timeStart, e.g. starts 900, 300, 600 come back as 300, 600, 900; the sorted
        // result is copied into an ArrayList to match the return type.
        sorted.addAll(schedules.sortedWith(ScheduleTimeComparator()))
        return sorted
    }

    fun saveFollowing(uid: String, fellow: Fellow) {
        Firebase.firestore.collection(collectionName).document(uid).collection("Fellow")
            .document(fellow.id.toString()).set(fellow)
    }

    fun deleteFollowing(uid: String, fellow: Fellow) {
        Firebase.firestore.collection(collectionName).document(uid).collection("Fellow")
            .document(fellow.id.toString()).delete()
    }

    fun deleteSchedule(uid: String, schedule: Schedule) {
        Firebase.firestore.collection(collectionName).document(uid).collection("Schedule")
            .document(schedule.id.toString()).delete()
    }

    /**
     * Treats both arguments as Schedule and orders them by timeStart, earliest first.
     */
    class ScheduleTimeComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            o1 as Schedule
            o2 as Schedule

            return compareValues(o1.timeStart, o2.timeStart)
        }
    }

}
