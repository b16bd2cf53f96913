/*
 * Non-cancelable dialog for joining or creating a private room by id, reporting the result through
 * a two-argument callback of id text and a create flag. onCreate wires its five controls to
 * PrivateRoomClickListener with codes 0 to 4 and starts in join mode with btnJoin selected. The
 * showing flag guards show, dismiss and cancel: a second show is ignored, and dismiss or cancel do
 * nothing unless the dialog was shown through this class.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortator.ourtalk.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


public final class PrivateRoomDialog extends Dialog {
    /**
     * Called with the room id text and true for create or false for join; the wildcard parameter
     * type is narrowed by an unchecked cast, and calls pass only String and Boolean values.
     */
    public final Function2<String, Boolean, Unit> listener;
    /**
     * Starts false; set by show and cleared by dismiss or cancel.
     */
    public boolean showing;

    public PrivateRoomDialog(Context context, Function2<? super String, ? super Boolean, Unit> listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = (Function2<String, Boolean, Unit>) listener;
    }

    /**
     * Only length is checked: "" gets the please_enter_room_id error on the field and returns
     * false, while a single space passes as valid. The Kotlin check throws if the layout has no
     * edtRoomId.
     */
    public final boolean isRoomIdValid() {
        EditText edtRoomId = (EditText) findViewById(R.id.edtRoomId);
        Intrinsics.checkNotNullExpressionValue(edtRoomId, "edtRoomId");
        CharSequence text = edtRoomId.getText();
        Intrinsics.checkNotNullExpressionValue(text, "edtRoomId.text");
        if (!(text.length() == 0)) {
            return true;
        }
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        edtRoomId.setError(context.getResources().getString(R.string.please_enter_room_id));
        return false;
    }

    @Override // android.app.Dialog
    public void cancel() {
        if (!this.showing) {
            return;
        }
        // Android's Dialog.cancel ends by calling dismiss(), which reaches the override below
        // while showing is still true, so the dialog does close; the assignment afterwards leaves
        // the flag false.
        super.cancel();
        this.showing = false;
    }

    @Override // android.app.Dialog
    public void dismiss() {
        if (!this.showing) {
            return;
        }
        // Clearing the flag before super.dismiss makes any nested dismiss call return at the
        // guard.
        this.showing = false;
        super.dismiss();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Android requires FEATURE_NO_TITLE to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside touches do not close the dialog; only its controls do.
        setCancelable(false);
        setContentView(R.layout.alert_dialog_private_room);
        Window sizedWindow = getWindow();
        if (sizedWindow != null) {
            // MATCH_PARENT width and WRAP_CONTENT height, applied after the content is set.
            sizedWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView btnJoin = (TextView) findViewById(R.id.btnJoin);
        if (btnJoin != null) {
            // Join mode is the starting selection; the confirm buttons' initial visibility comes
            // from the layout.
            btnJoin.setSelected(true);
        }
        if (btnJoin != null) {
            btnJoin.setOnClickListener(new PrivateRoomClickListener(0, this));
        }
        TextView btnCreate = (TextView) findViewById(R.id.btnCreate);
        if (btnCreate != null) {
            btnCreate.setOnClickListener(new PrivateRoomClickListener(1, this));
        }
        AppCompatImageView btnJoinInNow = (AppCompatImageView) findViewById(R.id.btnJoinInNow);
        if (btnJoinInNow != null) {
            btnJoinInNow.setOnClickListener(new PrivateRoomClickListener(2, this));
        }
        AppCompatImageView btnCreateNow = (AppCompatImageView) findViewById(R.id.btnCreateNow);
        if (btnCreateNow != null) {
            btnCreateNow.setOnClickListener(new PrivateRoomClickListener(3, this));
        }
        AppCompatImageView btnDismiss = (AppCompatImageView) findViewById(R.id.btnDismiss);
        if (btnDismiss != null) {
            btnDismiss.setOnClickListener(new PrivateRoomClickListener(4, this));
        }
    }

    @Override // android.app.Dialog
    public void show() {
        if (this.showing) {
            return;
        }
        // Set before super.show, so a nested show returns at the guard.
        this.showing = true;
        super.show();
    }
}
