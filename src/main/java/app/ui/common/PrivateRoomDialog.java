package app.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortator.ourtalk.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


/**
 * Asks for a room id and reports it with a Boolean: TRUE from btnCreateNow, FALSE from
 * btnJoinInNow.
 */
public final class PrivateRoomDialog extends Dialog {
    public final Function2<String, Boolean, Unit> listener;
    /**
     * Guards show, dismiss and cancel, so repeated calls do nothing and the parent is called once
     * per change.
     */
    public boolean showing;

    public PrivateRoomDialog(Context context, Function2<? super String, ? super Boolean, Unit> listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = (Function2<String, Boolean, Unit>) listener;
    }

    /**
     * Empty text sets an error on the field and returns false; any non-empty text, even only
     * spaces, passes.
     */
    public final boolean isRoomIdValid() {
        EditText editText = (EditText) findViewById(R.id.edtRoomId);
        Intrinsics.checkNotNullExpressionValue(editText, "edtRoomId");
        CharSequence text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "edtRoomId.text");
        if (!(text.length() == 0)) {
            return true;
        }
        EditText editText2 = (EditText) findViewById(R.id.edtRoomId);
        Intrinsics.checkNotNullExpressionValue(editText2, "edtRoomId");
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        editText2.setError(context.getResources().getString(R.string.please_enter_room_id));
        return false;
    }

    @Override // android.app.Dialog
    public void cancel() {
        if (!this.showing) {
            return;
        }
        super.cancel();
        this.showing = false;
    }

    @Override // android.app.Dialog
    public void dismiss() {
        if (!this.showing) {
            return;
        }
        this.showing = false;
        super.dismiss();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is FEATURE_NO_TITLE; Android requires it to be requested before
        // setContentView.
        requestWindowFeature(1);
        Window window = getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Not cancelable, so the back button does nothing; btnDismiss is the way to close.
        setCancelable(false);
        setContentView(R.layout.alert_dialog_private_room);
        Window window2 = getWindow();
        if (window2 != null) {
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, applied after the content is
            // set.
            window2.setLayout(-1, -2);
        }
        TextView textView = (TextView) findViewById(R.id.btnJoin);
        if (textView != null) {
            // Join starts selected; the two Now icons keep their layout visibility until a tab is
            // tapped.
            textView.setSelected(true);
        }
        TextView textView2 = (TextView) findViewById(R.id.btnJoin);
        if (textView2 != null) {
            // The codes 0 to 4 pick the branch in PrivateRoomClickListener.
            textView2.setOnClickListener(new PrivateRoomClickListener(0, this));
        }
        TextView textView3 = (TextView) findViewById(R.id.btnCreate);
        if (textView3 != null) {
            textView3.setOnClickListener(new PrivateRoomClickListener(1, this));
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById(R.id.btnJoinInNow);
        if (appCompatImageView != null) {
            appCompatImageView.setOnClickListener(new PrivateRoomClickListener(2, this));
        }
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) findViewById(R.id.btnCreateNow);
        if (appCompatImageView2 != null) {
            appCompatImageView2.setOnClickListener(new PrivateRoomClickListener(3, this));
        }
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) findViewById(R.id.btnDismiss);
        if (appCompatImageView3 != null) {
            appCompatImageView3.setOnClickListener(new PrivateRoomClickListener(4, this));
        }
    }

    @Override // android.app.Dialog
    public void show() {
        if (this.showing) {
            return;
        }
        this.showing = true;
        super.show();
    }
}
