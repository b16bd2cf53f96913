package app.ui.common;

import android.app.Dialog;
import android.content.Context;

/**
 * Shows an error message with a single OK button that closes it.
 */
public final class ErrorDialog extends AlertDialogBuilder {

    public ErrorDialog(String message, Context context) {
        super(context);
        content = message;
        singleButton = true;
        okOnClick = Dialog::dismiss;
    }
}
