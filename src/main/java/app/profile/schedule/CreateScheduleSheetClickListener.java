/*
 * Drives three controls of CreateScheduleBottomSheet. Code 0 opens a date picker that reports back
 * to the sheet, code 1 checks and submits the sheet's schedule, and code 2 hides the sheet's main
 * view. Submitting reads the sheet's schedule, fellow and view model, so the sheet must have set
 * them before the tap. The insert runs as a coroutine in the view model's scope, and the sheet is
 * dismissed straight after the launch.
 */
package app.profile.schedule;

import android.view.View;
import android.widget.Button;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Fellow;
import com.tortator.ourtalk.model.FellowKt;
import com.tortator.ourtalk.model.Schedule;
import com.tortator.ourtalk.view.main.HomeViewModel;

import app.ui.toast.ToastHelper;
import app.ui.util.ViewUtils;
import app.home.coroutine.InsertNewScheduleCoroutineKt;

import java.util.Calendar;
import java.util.Objects;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CreateScheduleSheetClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public CreateScheduleSheetClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Code 0 is handled in the last else. The startsLateEnough flag is used only by code 1.
        if (action != 0) {
            boolean startsLateEnough = false;
            if (action != 1) {
                if (action == 2) {
                    CreateScheduleBottomSheet createScheduleBottomSheet = (CreateScheduleBottomSheet) this.target;
                    View mainView = createScheduleBottomSheet.getCachedView(R.id.mainView);
                    if (mainView != null) {
                        // Code 2 does nothing more than pass mainView to ViewUtils.hide when the
                        // cached lookup finds it.
                        ViewUtils.hide(mainView);
                    }
                } else {
                    // Codes above 2 throw a NullPointerException through throw null.
                    throw null;
                }
            } else {
                CreateScheduleBottomSheet createScheduleBottomSheet = (CreateScheduleBottomSheet) this.target;
                Button selectTimeButton = (Button) createScheduleBottomSheet.getCachedView(R.id.btnSelectTime);
                // While the button still shows the select_time string, no time has been picked,
                // and the tap falls through to the prompt at the end. Any other label counts as a
                // chosen time.
                if (!Objects.equals(selectTimeButton.getText(), createScheduleBottomSheet.getResources().getString(R.string.select_time))) {
                    // the schedule has to start at least two hours from now
                    if (FellowKt.getTimeStart(createScheduleBottomSheet.schedule) >= System.currentTimeMillis() + 7200000L) {
                        // 7,200,000 ms is 2 h × 3,600 s × 1,000. The check uses >=, so a start
                        // exactly two hours from now passes and one a millisecond earlier fails.
                        startsLateEnough = true;
                    }
                    if (startsLateEnough) {
                        HomeViewModel viewModel = createScheduleBottomSheet.getViewModel();
                        Fellow fellow = createScheduleBottomSheet.fellow;
                        // A null fellow throws here, before anything is launched, and the sheet
                        // stays open.
                        Objects.requireNonNull(fellow);
                        Schedule schedule = createScheduleBottomSheet.schedule;
                        Objects.requireNonNull(viewModel);
                        // Because the coroutine runs in viewModelScope, the insert keeps going
                        // after the sheet closes and is cancelled only when the view model is
                        // cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InsertNewScheduleCoroutineKt.insertNewScheduleCoroutine(viewModel, fellow, schedule, continuation));
                        // The sheet closes without waiting for the insert, and this listener
                        // reports no result from it.
                        createScheduleBottomSheet.dismiss();
                        return;
                    }
                    // Reached when a time was picked but starts less than two hours ahead. Only a
                    // toast is shown and the sheet stays open.
                    ToastHelper.makeText(createScheduleBottomSheet.requireContext(), createScheduleBottomSheet.getResources().getString(R.string.start_time_must_at_least_2_hours_from_now)).show();
                    return;
                }
                // Reached when the time button still shows its initial label.
                ToastHelper.makeText(createScheduleBottomSheet.requireContext(), createScheduleBottomSheet.getResources().getString(R.string.please_select_time_start)).show();
            }
        } else {
            CreateScheduleBottomSheet createScheduleBottomSheet = (CreateScheduleBottomSheet) this.target;
            Objects.requireNonNull(createScheduleBottomSheet);
            // date picker with this sheet as its listener, starting today
            Calendar now = Calendar.getInstance();
            // The picker gets a clone, so the picker leaves now unchanged.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(createScheduleBottomSheet, now);
            // Each tap shows a new picker. No lookup by this tag is made first.
            datePickerDialog.show(createScheduleBottomSheet.getChildFragmentManager(), "Datepickerdialog");
        }
    }
}
