/*
 * Handles three click actions for the edit-profile screen, chosen by the integer kind given at
 * construction, and always acts on the target cast to EditFellowInfoActivity. Kind 0 saves the
 * profile. If the certificate adapter holds locally added certificates, they are first appended to
 * the fellow and uploaded in the background behind a progress dialog. Otherwise saveFellow runs
 * directly. Kind 1 goes back, and kind 2 opens AddQualificationActivity for a result.
 */
package com.tortator.ourtalk.view.profile.info;

import android.content.Intent;
import android.view.View;

import com.tortator.ourtalk.model.Certificate;
import com.tortator.ourtalk.model.Fellow;

import app.profile.info.CertificateAdapter;
import app.profile.info.UploadCertificateContinuation;
import app.ui.common.ProgressDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class EditFellowInfoClickListener implements View.OnClickListener {
    /**
     * Untyped so the same listener shape can carry any target; every case here casts it to
     * EditFellowInfoActivity, so a different object causes a ClassCastException on click.
     */
    public final Object target;
    public final int kind;
    public EditFellowInfoClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 0, 1 and 2 fall through to the throw null at the end, which raises a
        // NullPointerException.
        switch (this.kind) {
            case 0:
                EditFellowInfoActivity activity = (EditFellowInfoActivity) this.target;
                // With no fellow loaded there is nothing to save, so the screen just closes.
                if (activity.fellow == null) {
                    activity.finish();
                } else if (activity.allowClick()) {
                    CertificateAdapter certificateAdapter = activity.certificateAdapter;
                    if (certificateAdapter != null) {
                        // An empty local list means no uploads are pending, so the else branch
                        // saves straight away.
                        if (!certificateAdapter.getLocalCertificates().isEmpty()) {
                            Fellow fellow = activity.fellow;
                            if (fellow != null) {
                                ArrayList<Certificate> certificates;
                                certificates = fellow.getCertificates();
                                if (certificates != null) {
                                    CertificateAdapter adapter = activity.certificateAdapter;
                                    if (adapter != null) {
                                        // Appends the local certificates to the list returned by
                                        // getCertificates; if that list is null the append is
                                        // skipped, but the upload below still runs.
                                        certificates.addAll(adapter.getLocalCertificates());
                                    } else {
                                        // Mirrors a Kotlin lateinit read: an adapter that was
                                        // never set raises UninitializedPropertyAccessException
                                        // rather than being treated as empty.
                                        Intrinsics.throwUninitializedPropertyAccessException("certificateAdapter");
                                        throw null;
                                    }
                                }
                            }
                            CertificateAdapter addedAdapter = activity.certificateAdapter;
                            if (addedAdapter != null) {
                                List<Certificate> list = addedAdapter.getLocalCertificates();
                                Fellow uploadingFellow = activity.fellow;
                                if (uploadingFellow != null) {
                                    // The dialog is created once per activity, sized to the number
                                    // of certificates at that moment, and reused on later clicks;
                                    // a later click with more certificates keeps the first size.
                                    if (activity.progressDialog == null) {
                                        activity.progressDialog = new ProgressDialogFragment(activity, list.size());
                                    }
                                    ProgressDialogFragment loadingDialog = activity.progressDialog;
                                    if (loadingDialog != null) {
                                        loadingDialog.show();
                                    }
                                    EditFellowInfoViewModel editFellowInfoViewModel = activity.getViewModel();
                                    long fellowId = uploadingFellow.getId();
                                    Objects.requireNonNull(editFellowInfoViewModel);
                                    // Runs on the IO dispatcher in a fresh scope that is not tied
                                    // to the activity's lifecycle; the continuation gets the view
                                    // model, the fellow id and the same local list.
                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadCertificateContinuation(editFellowInfoViewModel, fellowId, list, null));
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("certificateAdapter");
                                throw null;
                            }
                        } else {
                            activity.saveFellow();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("certificateAdapter");
                        throw null;
                    }
                }
                return;

            case 1:
                ((EditFellowInfoActivity) this.target).onBackPressed();
                return;

            case 2:
                EditFellowInfoActivity editActivity = (EditFellowInfoActivity) this.target;
                Objects.requireNonNull(editActivity);
                // The activity's result handling must check request code 121 to pick up the added
                // qualification.
                editActivity.startActivityForResult(new Intent(editActivity, AddQualificationActivity.class),
                        121);
                return;
        }
        throw null;
    }
}
