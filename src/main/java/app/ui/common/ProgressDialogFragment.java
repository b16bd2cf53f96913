package app.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.tortator.ourtalk.R;

/**
 * Shows the progress of an upload of total files: a bar (progress_bar) and a counter
 * (tvProgress) that the caller updates once isViewCreated is true.
 */
public final class ProgressDialogFragment extends Dialog {
    public final int total;
    public boolean isViewCreated;

    public ProgressDialogFragment(Activity activity, int total) {
        super(activity);
        this.total = total;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_progress);
        isViewCreated = true;
    }
}
