package app.ui.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Builds and shows a message dialog: set the fields, then call show(). The OK button calls
 * okOnClick; unless singleButton is set, a Cancel button calls the cancel listener.
 */
public class AlertDialogBuilder {

    /** What a dialog button does. */
    public interface ConfirmDialogCallback {
        void onConfirm(Dialog dialog);
    }

    public final Context context;
    public String title;
    public CharSequence content;
    /** A drawable shown beside the title; 0 shows none. */
    public int iconRes;
    public boolean hideTitle;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside;
    public boolean singleButton;
    public ConfirmDialogCallback okOnClick;
    public ConfirmDialogCallback cancelListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public final void setCancelListener(ConfirmDialogCallback cancelListener) {
        this.cancelListener = cancelListener;
    }

    public final void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(content)
                .setCancelable(cancelable);
        if (!hideTitle && title != null) {
            builder.setTitle(title);
        }
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (okOnClick != null) {
                okOnClick.onConfirm((Dialog) dialog);
            }
        });
        if (!singleButton) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                if (cancelListener != null) {
                    cancelListener.onConfirm((Dialog) dialog);
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
