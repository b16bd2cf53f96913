/*
 * Asks for confirmation before removing the home screen's current-room card. On confirm, the
 * handler fades the fragment's layoutCurrentRoom out with a duration of 400 and a null third
 * argument, then dismisses the dialog. The shown handler changes nothing else.
 */
package app.home.schedule;

import android.app.Dialog;
import android.view.View;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.home.HomeFragment;

import app.ui.DialogHelper;
import app.ui.common.AlertDialogBuilder.ConfirmDialogCallback;
import app.ui.style.ViewFader;
import app.ui.util.ViewUtils;

public final class RemoveRoomClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public RemoveRoomClickListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper.instance
                .createMessageDialog(this.homeFragment.getActivity(),
                        "Are you sure you want to remove this room?", new ConfirmDialogCallback() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The view is looked up when the user confirms, not when the
                                // listener is built, so it is taken from the fragment's view at
                                // that moment.
                                View layoutCurrentRoom = RemoveRoomClickListener.this.homeFragment.findCachedView(R.id.layoutCurrentRoom);
                                ViewFader fader = ViewUtils.fader;
                                fader.fadeOut(layoutCurrentRoom, 400, null);
                                dialog.dismiss();
                            }
                        })
                .show();
    }
}
