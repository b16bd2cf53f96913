/*
 * Handles the confirm button of an alert dialog built with AlertDialogBuilder: it closes the
 * dialog, then opens FellowRequestActivity from the profile fragment it was given.
 */
package app.profile;

import android.app.Dialog;
import android.content.Intent;

import app.ui.common.AlertDialogBuilder;

import com.tortator.ourtalk.view.profile.ProfileMeFragment;
import com.tortator.ourtalk.view.request.FellowRequestActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ConfirmDialogListener implements AlertDialogBuilder.ConfirmDialogCallback {
    public final ProfileMeFragment fragment;

    @Override
    public void onConfirm(@NotNull Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        // requireContext throws if the fragment is no longer attached when the user confirms.
        this.fragment.startActivity(new Intent(this.fragment.requireContext(), FellowRequestActivity.class));
    }

    public ConfirmDialogListener(ProfileMeFragment fragment) {
        this.fragment = fragment;
    }
}
