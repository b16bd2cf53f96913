package app.home.coroutine

import com.tortator.ourtalk.model.ButtonTye
import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.listFollower
import com.tortator.ourtalk.view.main.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for coming room.
 * Checks if the user is the owner or follower of the schedule, If it is, label the schedule.
 */
class ComingRoomFlowCollector(
    private val homeViewModel: HomeViewModel,
) : FlowCollector<Result<List<Schedule>>> {
    override suspend fun emit(value: Result<List<Schedule>>) {
        // Errors are only logged, and scheduleListState keeps its previous value.
        val error = value.exceptionOrNull()
        if (error != null) {
            error.printStackTrace()
            return
        }
        val schedules = value.getOrNull() as ArrayList<Schedule>? ?: return
        // An empty list is published as is, which clears the shown schedules.
        if (schedules.isEmpty()) {
            homeViewModel.scheduleListState.value = schedules
            return
        }
        // Label the schedule to indicate the user is the owner or follower.
        val userInfo = homeViewModel.currentUser ?: homeViewModel.userInfoController.getCurrentUser()
        // Without a user, schedules are published unlabeled.
        if (userInfo != null) {
            // The owner check takes precedence. The follower check looks for the uid anywhere in
            // listFollower's text form.
            schedules.forEach { schedule ->
                if (schedule.idFellow == userInfo.fellowId) {
                    schedule.buttonType = ButtonTye.OWNER
                } else if (schedule.listFollower.toString().contains(userInfo.uid)) {
                    schedule.buttonType = ButtonTye.FOLLOWED
                }
            }
        }
        // Publishes the same list instance whose items were labeled in place.
        homeViewModel.scheduleListState.value = schedules
    }
}
