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

/**
 * One listener class serves five buttons; action picks the branch, and target must be a
 * PrivateRoomDialog for every known code.
 */
public final class PrivateRoomClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PrivateRoomClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 selects the Join tab, 1 the Create tab, 2 joins, 3 creates and 4 closes; any other
        // code throws a NullPointerException from throw null.
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            ((PrivateRoomDialog) this.target).dismiss();
                            return;
                        }
                        throw null;
                    } else if (((PrivateRoomDialog) this.target).isRoomIdValid()) {
                        PrivateRoomDialog dialog = (PrivateRoomDialog) this.target;
                        Function2<String, Boolean, Unit> pVar = dialog.listener;
                        EditText editText = (EditText) dialog.findViewById(R.id.edtRoomId);
                        Intrinsics.checkNotNullExpressionValue(editText, "edtRoomId");
                        // The listener runs before dismiss, so it runs while the dialog is still
                        // showing.
                        pVar.invoke(editText.getText().toString(), Boolean.TRUE);
                        ((PrivateRoomDialog) this.target).dismiss();
                    }
                } else if (((PrivateRoomDialog) this.target).isRoomIdValid()) {
                    PrivateRoomDialog dialog2 = (PrivateRoomDialog) this.target;
                    Function2<String, Boolean, Unit> pVar2 = dialog2.listener;
                    EditText editText2 = (EditText) dialog2.findViewById(R.id.edtRoomId);
                    Intrinsics.checkNotNullExpressionValue(editText2, "edtRoomId");
                    pVar2.invoke(editText2.getText().toString(), Boolean.FALSE);
                    ((PrivateRoomDialog) this.target).dismiss();
                }
            } else {
                // Only one of the two Now icons is visible at a time, so the tab chosen last
                // decides whether confirming joins or creates.
                PrivateRoomDialog dialog3 = (PrivateRoomDialog) this.target;
                TextView textView = (TextView) dialog3.findViewById(R.id.btnJoin);
                Intrinsics.checkNotNullExpressionValue(textView, "btnJoin");
                textView.setSelected(false);
                TextView textView2 = (TextView) dialog3.findViewById(R.id.btnCreate);
                Intrinsics.checkNotNullExpressionValue(textView2, "btnCreate");
                textView2.setSelected(true);
                AppCompatImageView appCompatImageView = (AppCompatImageView) dialog3.findViewById(R.id.btnJoinInNow);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "btnJoinInNow");
                ViewUtils.setVisible(appCompatImageView, false);
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) dialog3.findViewById(R.id.btnCreateNow);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "btnCreateNow");
                ViewUtils.setVisible(appCompatImageView2, true);
            }
        } else {
            PrivateRoomDialog dialog4 = (PrivateRoomDialog) this.target;
            TextView textView3 = (TextView) dialog4.findViewById(R.id.btnJoin);
            Intrinsics.checkNotNullExpressionValue(textView3, "btnJoin");
            textView3.setSelected(true);
            TextView textView4 = (TextView) dialog4.findViewById(R.id.btnCreate);
            Intrinsics.checkNotNullExpressionValue(textView4, "btnCreate");
            textView4.setSelected(false);
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) dialog4.findViewById(R.id.btnJoinInNow);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "btnJoinInNow");
            ViewUtils.setVisible(appCompatImageView3, true);
            AppCompatImageView appCompatImageView4 = (AppCompatImageView) dialog4.findViewById(R.id.btnCreateNow);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "btnCreateNow");
            ViewUtils.setVisible(appCompatImageView4, false);
        }
    }
}
