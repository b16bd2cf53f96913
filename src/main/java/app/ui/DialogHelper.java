/*
 * Fills an AlertDialogBuilder with title, content, cancelability and callbacks, and hands it back
 * to the caller. createDialog does not show the dialog. createMessageDialog and createTitledDialog
 * delegate to it with a non-cancelable dialog, and createMessageDialog also passes a null title.
 */
package app.ui;

import android.content.Context;

import app.ui.common.AlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;


public final class DialogHelper {

    public static DialogHelper instance = new DialogHelper();

    public final AlertDialogBuilder createDialog(Context context, boolean cancelable, String title, CharSequence content,
                                                 AlertDialogBuilder.ConfirmDialogCallback okOnClick,
                                                 AlertDialogBuilder.ConfirmDialogCallback cancelCallback) {
        Intrinsics.checkNotNull(context);
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(context);
        dialogBuilder.title = title;

        Intrinsics.checkNotNull(content);
        Intrinsics.checkNotNullParameter(content, "content");
        dialogBuilder.content = content;

        // A null or empty title sets hideTitle, so createMessageDialog's null title always gives a
        // title-less dialog.
        dialogBuilder.hideTitle = title == null || title.length() == 0;

        dialogBuilder.cancelable = cancelable;
        // The cancel listener is always CancelListener; the cancelCallback argument is not read
        // here.
        dialogBuilder.setCancelListener(new CancelListener());

        // A null okOnClick falls back to OkListener, which cancels the dialog, so okOnClick is
        // never left null on the builder.
        if (okOnClick != null) {
            Intrinsics.checkNotNullParameter(okOnClick, "okOnClick");
            dialogBuilder.okOnClick = okOnClick;
        } else {
            OkListener okListener = new OkListener();
            Intrinsics.checkNotNullParameter(okListener, "okOnClick");
            dialogBuilder.okOnClick = okListener;
        }

        return dialogBuilder;
    }

    public final AlertDialogBuilder createMessageDialog(Context context, String message, AlertDialogBuilder.ConfirmDialogCallback callback) {
        return createTitledDialog(context, null, message, callback);
    }

    public final AlertDialogBuilder createTitledDialog(Context context, String title, String message, AlertDialogBuilder.ConfirmDialogCallback callback) {
        return createDialog(context, false, title, message, callback, null);
    }
}
