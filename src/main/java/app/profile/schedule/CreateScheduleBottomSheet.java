/*
 * A bottom sheet where a fellow sets up a schedule. onCreate reads the fellow, and onViewCreated
 * wires the controls to helper listeners, observes the topics and launches a topic fetch. The time
 * button opens a date picker; its callback opens a time picker, and onTimeSet writes the start
 * into the shared schedule. The submit listener later reads that schedule and the fellow to insert
 * it.
 */
package app.profile.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Fellow;
import com.tortator.ourtalk.model.Schedule;
import com.tortator.ourtalk.view.main.HomeViewModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.home.coroutine.FetchTopicKt;
import app.profile.TopicAdapter;
import app.ui.style.TimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The fellow's create-schedule sheet: topic, start date and time, most members; the fellow comes
 * in the argument "param1".
 */
public final class CreateScheduleBottomSheet extends HiltBottomSheetFragment
        implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    /**
     * onTimeSet sets its start time; the submit handler passes this same instance to the insert.
     */
    public final Schedule schedule = new Schedule();
    public Fellow fellow;
    public TopicAdapter topicAdapter;
    /** The picked start, date first, then time. */
    public final Calendar start = Calendar.getInstance();

    public final HomeViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the sheet was created without arguments; a missing "param1"
        // leaves fellow null, which the submit handler rejects with requireNonNull.
        fellow = requireArguments().getParcelable("param1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_schedule_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView is already set here, since onViewCreated runs after onCreateView returns, so
        // these lookups find the inflated views.
        getCachedView(R.id.btnSelectTime).setOnClickListener(new CreateScheduleSheetClickListener(0, this));
        getCachedView(R.id.btnCreate).setOnClickListener(new CreateScheduleSheetClickListener(1, this));
        getCachedView(R.id.mainView).setOnClickListener(new CreateScheduleSheetClickListener(2, this));
        ((Spinner) getCachedView(R.id.spTopic)).setOnItemSelectedListener(new TopicItemSelectedListener(this));
        ((SeekBar) getCachedView(R.id.sbMaxMember)).setOnSeekBarChangeListener(new MaxMemberSeekBarListener(this));
        HomeViewModel viewModel = getViewModel();
        // Bound to the view's lifecycle, so the observer is removed when the sheet's view is
        // destroyed.
        viewModel.getTopics().observe(getViewLifecycleOwner(), new TopicObserver<>(this));
        // Runs in the view model's scope, so the fetch keeps going if the sheet closes first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchTopicKt.fetchTopic(viewModel, continuation));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields change; hour, minute and second keep earlier values until
        // onTimeSet.
        start.set(year, monthOfYear, dayOfMonth);
        // true selects 24-hour mode; the picker is shown through the child fragment manager, tying
        // it to this sheet.
        TimePickerDialog.newInstance(this, true).show(getChildFragmentManager(), "Timepickerdialog");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // MILLISECOND is never reset, so start keeps the milliseconds from its creation; the
        // formatted string drops them.
        start.set(Calendar.HOUR_OF_DAY, hourOfDay);
        start.set(Calendar.MINUTE, minute);
        start.set(Calendar.SECOND, second);
        // Fields are zero-padded in 24-hour form, so 9:05 in the morning appears as 09:05:00 in
        // the time part.
        schedule.setTimeStart(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", TimeFormatter.locale).format(start.getTime()));
        ((Button) getCachedView(R.id.btnSelectTime)).setText(TimeFormatter.format(start.getTimeInMillis()));
    }

    /**
     * Returns null when there is no view or no view with that id; each call does a new
     * findViewById, nothing is cached.
     */
    public View getCachedView(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }
}
