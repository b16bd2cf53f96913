/*
 * Groups the remote steps behind following and unfollowing a schedule. Each suspend method updates
 * the schedule's follower list in the realtime database, sends a follow-state notification flagged
 * true or false, and then saves or deletes the schedule in the user's following collection in
 * Firestore. The steps run in sequence, so an exception from an earlier call stops the later ones.
 */
package app.sync

import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.userSimple
import app.realtime.firestore.FellowFirestoreDatabase
import app.realtime.firestore.UserFollowingFirestoreDatabase
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance; its public dependencies are also used directly by callers such as
 * FollowFellowCoroutine.
 */
@Singleton
class UserController @Inject constructor(val cloudMessagingController: app.messaging.CloudMessagingController,
                                         val roomRealtimeDatabase: app.realtime.database.RoomRealtimeDatabase,
                                         val userFollowingFirestoreDatabase: UserFollowingFirestoreDatabase,
                                         val fellowFirestoreDatabase: FellowFirestoreDatabase) {
    suspend fun followSchedule(schedule: Schedule, userInfo: UserInfo) {
        roomRealtimeDatabase.addFollower(schedule, userInfo.userSimple)
        cloudMessagingController.sendFellowNotifyScheduleFollowed(
            userInfo.userSimple,
            schedule,
            true
        )
        userFollowingFirestoreDatabase.saveSchedule(userInfo.uid, schedule)
    }

    suspend fun unfollowSchedule(schedule: Schedule, userInfo: UserInfo) {
        roomRealtimeDatabase.removeFollower(schedule, userInfo.userSimple)
        cloudMessagingController.sendFellowNotifyScheduleFollowed(
            userInfo.userSimple, schedule, false
        )
        userFollowingFirestoreDatabase.deleteSchedule(userInfo.uid, schedule)
    }
}
