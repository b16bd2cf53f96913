/*
 * Routes schedule list events to the home fragment held by observer. A schedule click adds the
 * schedule to the device calendar, and a follower click opens that user's profile through the view
 * model. A follow toggle launches handleFollowingSchedule in the view model's scope, then asks for
 * calendar permission.
 */
package app.home.schedule

import androidx.lifecycle.viewModelScope
import app.sync.CalendarSync
import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.UserSimple
import app.ui.base.NetworkActivity
import app.home.coroutine.handleFollowingSchedule
import kotlinx.coroutines.launch

internal class HomeScheduleCallback(val observer: ComingRoomsObserver<*>) :
    ScheduleAdapter.ScheduleListener {

    override fun onScheduleClicked(schedule: Schedule) {
        observer.homeFragment.let {
            // Calendar insertion needs a NetworkActivity, so with any other host activity the click
            // does nothing.
            if (it.requireActivity() is NetworkActivity)
                it.calendarSync.addToCalendar(schedule)
        }
    }

    override fun onFollowerClicked(userSimple: UserSimple) {
        observer.homeFragment.viewModel.openUserProfile(userSimple)
    }

    override fun onFollowToggled(schedule: Schedule, callback: (Boolean) -> Unit) {
        observer.homeFragment.let {
            // Logged-out users get no callback, so the toggle's state is never reported back.
            if (it.isLoggedIn()) {
                val model = it.viewModel
                model.viewModelScope.launch {
                    model.handleFollowingSchedule(schedule, callback)
                }
                // This runs right after launch returns, not after the follow finishes, because
                // launch does not wait for its coroutine.
                CalendarSync.requestPermission(
                    it.requireActivity(),
                    it.sharedPreferenceManager
                )
            }
        }
    }
}
