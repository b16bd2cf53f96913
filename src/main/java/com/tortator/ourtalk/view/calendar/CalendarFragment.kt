/*
 * Shows the schedules for one day below a week calendar that lives in the host HomeActivity's
 * layout. When the view is created, the fragment builds that calendar, hooks up day clicks, loads
 * today and observes viewModel.schedules through a ScheduleObserver. Each day load goes through
 * showScheduleForDate, which resets the screen to a loading state and asks the activity-scoped
 * HomeViewModel for that day. The chosen day is kept in selectedDate so onResume can reload it.
 */
package com.tortator.ourtalk.view.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.emc.verticalweekcalendar.VerticalWeekCalendar
import com.tortator.ourtalk.R
import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.UserSimple
import app.sync.CalendarSync
import app.ui.util.ViewUtils
import app.ui.base.NetworkActivity
import app.calendar.CalendarDayClickListener
import app.calendar.CalendarFragmentBase
import app.calendar.ScheduleAdapter
import app.calendar.ScheduleObserver
import com.tortator.ourtalk.view.main.HomeActivity
import com.tortator.ourtalk.view.main.HomeViewModel
import java.text.SimpleDateFormat
import java.util.GregorianCalendar

class CalendarFragment : CalendarFragmentBase(), ScheduleAdapter.ScheduleListener {
    /**
     * Not assigned anywhere in this class, so reading it before outside code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calendarController: CalendarSync
    var calendar: VerticalWeekCalendar? = null
    /**
     * Scoped to the host activity, so this is the same instance that other users of
     * activityViewModels in that activity get.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    @JvmField var selectedDate: GregorianCalendar? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_calendar, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Looked up in the activity's layout rather than the fragment's; the cast throws
        // ClassCastException if the host is not a HomeActivity.
        val calendar = (requireActivity() as HomeActivity)
            .findViewById<VerticalWeekCalendar>(R.id.verticalCalendar)
        calendar?.let {
            it.buildCalendar()
        }
        this.calendar = calendar
        calendar?.setOnDateClickListener(CalendarDayClickListener(this))
        // The first load shows today; onResume reloads the picked day only after selectedDate is
        // set.
        showScheduleForDate(System.currentTimeMillis())
        viewModel.schedules.observe(
            viewLifecycleOwner,
            ScheduleObserver<Any>(this)
        )
    }

    override fun onResume() {
        super.onResume()
        // With no picked day, selectedDate is null and the list is left unchanged.
        selectedDate?.timeInMillis?.let {
            showScheduleForDate(it)
        }
    }

    fun showScheduleForDate(date: Long) {
        // view!! throws if this runs before onCreateView or after onDestroyView.
        ViewUtils.setVisible(view!!.findViewById<ProgressBar>(R.id.progress_bar), true)
        ViewUtils.setVisible(view!!.findViewById<LottieAnimationView>(R.id.imgEmpty), false)
        ViewUtils.setVisible(view!!.findViewById<RecyclerView>(R.id.rvSchedule), false)
        // The result does not come back here; it arrives through viewModel.schedules, which is
        // observed in onViewCreated.
        this.viewModel.schedule(date)
        // Shows the full weekday name in the default locale, followed by day/month/year.
        view!!.findViewById<TextView>(R.id.tvTitle)!!.text =
            SimpleDateFormat("EEEE dd/MM/yyyy").format(date)
    }

    override fun onAvatarClick(userSimple: UserSimple) {
        viewModel.openUserProfile(userSimple)
    }

    override fun onScheduleClick(schedule: Schedule) {
        // Clicks are ignored unless the host is a NetworkActivity, and calendarController must be
        // assigned first.
        if (requireActivity() is NetworkActivity) {
            calendarController.addToCalendar(schedule)
        }
    }
}
