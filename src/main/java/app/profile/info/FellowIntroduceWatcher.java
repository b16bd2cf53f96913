/*
 * Keeps the introduction field's character counter and the fellow's introduction text in step with
 * what the user types, acting only after each change has been applied.
 */
package app.profile.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Fellow;
import com.tortator.ourtalk.view.profile.info.EditFellowInfoActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FellowIntroduceWatcher implements TextWatcher {
    public final EditFellowInfoActivity activity;

    public FellowIntroduceWatcher(EditFellowInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            TextView tvDesLeft = (TextView) this.activity.getCachedView(R.id.tvDesLeft);
            Intrinsics.checkNotNullExpressionValue(tvDesLeft, "tvDesLeft");
            StringBuilder builder = new StringBuilder();
            builder.append(editable.length());
            // The counter reads as used over 500, e.g. 42 typed characters show "42/500"; this
            // class only displays the count and does not stop input past 500.
            builder.append("/500");
            tvDesLeft.setText(builder.toString());
            Fellow fellow = this.activity.fellow;
            if (fellow != null) {
                // The full text is copied on every edit, so the fellow holds the latest
                // introduction; with no fellow loaded only the counter updates.
                fellow.setIntroduce(editable.toString());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
