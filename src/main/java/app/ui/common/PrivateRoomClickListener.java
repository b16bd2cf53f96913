/*
 * One click listener class serves the five controls of PrivateRoomDialog, choosing its behavior
 * from the action code the dialog gives it. Codes 0 and 1 switch the dialog between join and
 * create mode by swapping which tab is selected and which confirm button is visible. Codes 2 and 3
 * pass the typed room id to the dialog's listener, with false for join and true for create, then
 * dismiss; code 4 only dismisses.
 */
package app.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortator.ourtalk.R;


import app.ui.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PrivateRoomClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PrivateRoomClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        // Code 4, from btnDismiss, closes the dialog without calling the listener.
                        if (action == 4) {
                            ((PrivateRoomDialog) this.target).dismiss();
                            return;
                        }
                        // Codes outside 0 to 4 throw a NullPointerException.
                        throw null;
                    } else if (((PrivateRoomDialog) this.target).isRoomIdValid()) {
                        PrivateRoomDialog dialog = (PrivateRoomDialog) this.target;
                        Function2<String, Boolean, Unit> listener = dialog.listener;
                        EditText edtRoomId = (EditText) dialog.findViewById(R.id.edtRoomId);
                        Intrinsics.checkNotNullExpressionValue(edtRoomId, "edtRoomId");
                        // The listener gets the raw text, untrimmed, so an id typed as " 42"
                        // arrives with its leading space; the call runs before dismiss.
                        listener.invoke(edtRoomId.getText().toString(), Boolean.TRUE);
                        ((PrivateRoomDialog) this.target).dismiss();
                    }
                } else if (((PrivateRoomDialog) this.target).isRoomIdValid()) {
                    // Code 2, from btnJoinInNow, passes the same id check and mirrors code 3 but
                    // sends false.
                    PrivateRoomDialog dialog = (PrivateRoomDialog) this.target;
                    Function2<String, Boolean, Unit> listener = dialog.listener;
                    EditText edtRoomId = (EditText) dialog.findViewById(R.id.edtRoomId);
                    Intrinsics.checkNotNullExpressionValue(edtRoomId, "edtRoomId");
                    listener.invoke(edtRoomId.getText().toString(), Boolean.FALSE);
                    ((PrivateRoomDialog) this.target).dismiss();
                }
            } else {
                // Code 1, from btnCreate: select the create tab and show only the create confirm
                // button.
                PrivateRoomDialog dialog = (PrivateRoomDialog) this.target;
                TextView btnJoin = (TextView) dialog.findViewById(R.id.btnJoin);
                // The Kotlin null check throws if the layout lacks this view, unlike the
                // null-tolerant lookups in PrivateRoomDialog.onCreate.
                Intrinsics.checkNotNullExpressionValue(btnJoin, "btnJoin");
                btnJoin.setSelected(false);
                TextView btnCreate = (TextView) dialog.findViewById(R.id.btnCreate);
                Intrinsics.checkNotNullExpressionValue(btnCreate, "btnCreate");
                btnCreate.setSelected(true);
                AppCompatImageView btnJoinInNow = (AppCompatImageView) dialog.findViewById(R.id.btnJoinInNow);
                Intrinsics.checkNotNullExpressionValue(btnJoinInNow, "btnJoinInNow");
                ViewUtils.setVisible(btnJoinInNow, false);
                AppCompatImageView btnCreateNow = (AppCompatImageView) dialog.findViewById(R.id.btnCreateNow);
                Intrinsics.checkNotNullExpressionValue(btnCreateNow, "btnCreateNow");
                ViewUtils.setVisible(btnCreateNow, true);
            }
        } else {
            // Code 0, from btnJoin: select the join tab and show only the join confirm button, the
            // reverse of code 1.
            PrivateRoomDialog dialog = (PrivateRoomDialog) this.target;
            TextView btnJoin = (TextView) dialog.findViewById(R.id.btnJoin);
            Intrinsics.checkNotNullExpressionValue(btnJoin, "btnJoin");
            btnJoin.setSelected(true);
            TextView btnCreate = (TextView) dialog.findViewById(R.id.btnCreate);
            Intrinsics.checkNotNullExpressionValue(btnCreate, "btnCreate");
            btnCreate.setSelected(false);
            AppCompatImageView btnJoinInNow = (AppCompatImageView) dialog.findViewById(R.id.btnJoinInNow);
            Intrinsics.checkNotNullExpressionValue(btnJoinInNow, "btnJoinInNow");
            ViewUtils.setVisible(btnJoinInNow, true);
            AppCompatImageView btnCreateNow = (AppCompatImageView) dialog.findViewById(R.id.btnCreateNow);
            Intrinsics.checkNotNullExpressionValue(btnCreateNow, "btnCreateNow");
            ViewUtils.setVisible(btnCreateNow, false);
        }
    }
}
