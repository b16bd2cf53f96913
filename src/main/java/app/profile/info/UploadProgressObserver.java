/*
 * Each progress value is applied only while the activity is alive and a dialog exists whose view
 * has been created; otherwise it is dropped, not queued. The percentage goes to the bar and the
 * item position to the counter.
 */
package app.profile.info;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.ProgressUpload;
import com.tortator.ourtalk.view.profile.info.EditFellowInfoActivity;

import app.ui.common.ProgressDialogFragment;
import kotlin.jvm.internal.Intrinsics;


/**
 * Mirrors upload progress into the bar and the counter text of the dialog held in progressDialog.
 */
public final class UploadProgressObserver<T> implements Observer<T> {
    public final EditFellowInfoActivity activity;

    public UploadProgressObserver(EditFellowInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T value) {
        ProgressUpload progressUpload = (ProgressUpload) value;
        if (!this.activity.isDestroyed()) {
            ProgressDialogFragment progressDialog = this.activity.progressDialog;
            if (progressDialog != null) {
                double percent = progressUpload.getPercent();
                if (progressDialog.isViewCreated) {
                    ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(R.id.progress_bar);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar");
                    // The fractional percentage is truncated, e.g. 57.9 sets the bar to 57.
                    progressBar.setProgress((int) percent);
                }
            }
            if (progressDialog != null) {
                int currentPosition = progressUpload.getCurrentPosition();
                if (progressDialog.isViewCreated) {
                    TextView tvProgress = (TextView) progressDialog.findViewById(R.id.tvProgress);
                    Intrinsics.checkNotNullExpressionValue(tvProgress, "tvProgress");
                    StringBuilder sb = new StringBuilder();
                    sb.append(currentPosition);
                    sb.append('/');
                    // The counter pairs the reported position with the dialog's total, e.g.
                    // position 2 with a total of 5 reads "2/5"; whether it counts from zero
                    // depends on the index the uploader passes.
                    sb.append(progressDialog.total);
                    tvProgress.setText(sb.toString());
                }
            }
        }
    }
}
