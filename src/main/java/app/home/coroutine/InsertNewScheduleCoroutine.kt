/*
 * Saves a new schedule for a fellow to Firestore and the realtime room list, notifies the fellow,
 * then selects the schedule and hands it to handleScheduleTimeLeft.
 */
package app.home.coroutine

import com.tortator.ourtalk.model.Fellow
import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.getUserSimple
import com.tortator.ourtalk.view.main.HomeViewModel

suspend fun HomeViewModel.insertNewScheduleCoroutine(fellow: Fellow, schedule: Schedule) {
    // Nothing happens when the fellow's uid has no local user record.
    val userInfo = userInfoController.userDao.getUserByUid(fellow.uid)
    if (userInfo != null) {
        schedule.userSimple = userInfo.getUserSimple()

        dataSources.fellowFirestoreDatabase.insertFellowSchedule(fellow.id, schedule)
        dataSources.roomRealtimeDatabase.insertComingRoom(schedule)
        dataSources.messagingController.sendFellowNotifyNewSchedule(fellow, schedule)
        selectedScheduleState.value = schedule
        handleScheduleTimeLeft(schedule)
    }
}
