/*
 * Non-cancelable dialog with a checkbox and three buttons that report the user's choice to a
 * PremiumDialogListener. showAgain starts true and the checkbox keeps it as the inverse of its
 * checked state; PremiumClickListener reads it after dismissing the dialog and passes it to
 * onGoPro or onWatchAds. The cancel button only closes the dialog.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tortator.ourtalk.R;
import kotlin.jvm.internal.Intrinsics;


public final class PremiumRequiredDialog extends Dialog {
    public final PremiumDialogListener listener;
    /**
     * True unless the checkbox is checked; nothing resets it when the dialog closes, so a reused
     * instance keeps the last value.
     */
    public boolean showAgain;

    public interface PremiumDialogListener {
        void onGoPro(boolean showAgain);

        void onWatchAds(boolean showAgain);
    }

    public PremiumRequiredDialog(Context context, PremiumDialogListener premiumDialogListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(premiumDialogListener, "listener");
        this.listener = premiumDialogListener;
        this.showAgain = true;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        requestWindowFeature(1);
        Window window = getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        setContentView(R.layout.dialog_premium_required);
        Window window2 = getWindow();
        if (window2 != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, set after the content view
            // is in place.
            window2.setLayout(-1, -2);
        }
        // Back presses and outside touches do not close the dialog; only its buttons do.
        setCancelable(false);
        // If the layout lacks the checkbox, the lookup returns null and no listener is set.
        CheckBox checkBox = (CheckBox) findViewById(R.id.checkbox);
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    PremiumRequiredDialog.this.showAgain = !isChecked;
                }
            });
        }
        TextView textView = (TextView) findViewById(R.id.btnCancel);
        if (textView != null) {
            textView.setOnClickListener(new PremiumClickListener(0, this));
        }
        TextView textView2 = (TextView) findViewById(R.id.btnGoPro);
        if (textView2 != null) {
            textView2.setOnClickListener(new PremiumClickListener(1, this));
        }
        TextView textView3 = (TextView) findViewById(R.id.btnWatchAds);
        if (textView3 != null) {
            textView3.setOnClickListener(new PremiumClickListener(2, this));
        }
    }
}
