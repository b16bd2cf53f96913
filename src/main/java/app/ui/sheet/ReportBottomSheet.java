/*
 * A report sheet whose button launches ReportListenerCoroutine. handleReport reads the checked
 * reason label and the typed message from the view, hands both to listener, then dismisses.
 * listener is a public field the caller sets; when it is null, the sheet still closes and nothing
 * is reported.
 */
package app.ui.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tortator.ourtalk.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * The report sheet: a reason and a message, handed to the listener on submit.
 */
public final class ReportBottomSheet extends HiltBottomSheet {
    public ReportSubmitListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // UNDISPATCHED runs the coroutine on the click thread until its first suspension.
        // GlobalScope ties it to no lifecycle, so it is not cancelled when the sheet closes.
        view.findViewById(R.id.btnReport).setOnClickListener(v -> BuildersKt.launch(GlobalScope.INSTANCE,
                EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ReportListenerCoroutine(this, null)));
    }

    public final void handleReport() {
        View view = requireView();
        RadioGroup rgReport = view.findViewById(R.id.rgReport);
        // With no reason checked, the id is -1 and no view matches it.
        RadioButton reason = view.findViewById(rgReport.getCheckedRadioButtonId());
        EditText edtContent = view.findViewById(R.id.edtContent);
        if (listener != null) {
            listener.onReportSubmitted(reason.getText().toString(), edtContent.getText().toString());
        }
        dismiss();
    }
}
