package app.realtime.database

import app.realtime.firestore.UserFirestoreDatabase
import com.tortator.ourtalk.model.PrivateRoom
import com.tortator.ourtalk.model.RealtimeRoom
import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.UserSimple
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class RoomRealtimeDatabase(
    val userFirestoreDatabase: UserFirestoreDatabase
) : RefHolder() {

    /**
     * All four room node references below are children of this one reference.
     */
    private val ref: DatabaseReference = getRef(RefType.ROOM)

    @JvmField val availableRoomRef: DatabaseReference = ref.child("AvailableRoom")

    val comingRoom: DatabaseReference = ref.child("ComingRoom")

    val openedRoomRef: DatabaseReference = ref.child("OpenedRoom")

    val privateRoom: DatabaseReference = ref.child("PrivateRoom")

    /**
     * 자리가 남은 무료 회화방 목록을 받는다.
     */
    fun listenFreeTalkRoom() = callbackFlow<Result<List<RealtimeRoom>>> {
        FreeTalkRoomListenerJob(database = this@RoomRealtimeDatabase).listen(this)
    }

    /**
     * Returns null when the schedule's node no longer exists or cannot be read as a Schedule.
     */
    suspend fun getComingRoomNewestInfo(schedule: Schedule): Schedule? {
        return comingRoom.child(schedule.id.toString()).get().await()
            .getValue(Schedule::class.java)
    }

    /**
     * Overwrites rooms 1 to 4 with new RealtimeRoom objects, replacing anything stored there. The
     * writes are not awaited.
     */
    fun initAvailableRooms() {
        for (i in 1..4) {
            availableRoomRef.child(i.toString()).setValue(RealtimeRoom(i.toLong()))
        }
    }

    /**
     * Returns null when no private room is stored under roomId.
     */
    suspend fun isPrivateRoomAvailable(roomId: String): PrivateRoom? {
        return privateRoom.child(roomId).get().await()
            .getValue(PrivateRoom::class.java)
    }

    /**
     * 곧 시작하는 회화방 목록을 받는다. [limitToLast]가 true 이면 마지막 5개만 받는다.
     */
    fun listenComingRoom(limitToLast: Boolean) = callbackFlow<Result<List<Schedule>>> {
        ComingRoomListenerJob(database = this@RoomRealtimeDatabase, limitToLast = limitToLast).listen(this)
    }

    /**
     * schedule 회화 스케쥴의 회화방 정보가 바뀔 때마다 리스너에서 콜백 받는다.
     */
    fun listenMyComingRoom(schedule: Schedule) = callbackFlow<Result<Schedule>> {
        MyComingRoomListenerJob(database = this@RoomRealtimeDatabase, schedule = schedule).listen(this)
    }

    /**
     * Followers are keyed by uid, so adding the same user twice overwrites one entry instead of
     * duplicating it.
     */
    fun addFollower(schedule: Schedule, simple: UserSimple) {
        comingRoom.child(schedule.id.toString()).child("followers")
            .child(simple.uid).setValue(simple)
    }

    /**
     * Removing a user who is not a follower leaves the data unchanged.
     */
    fun removeFollower(schedule: Schedule, simple: UserSimple) {
        comingRoom.child(schedule.id.toString())
            .child("followers").child(simple.uid).removeValue()
    }

}
