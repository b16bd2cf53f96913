/*
 * One click listener serves two buttons of UserProfileActivity, chosen by index. Index 0 acts as
 * the back button. Index 1 opens a ReportBottomSheet whose listener is the activity, so a
 * submitted report reaches its onReportSubmitted.
 */
package com.tortator.ourtalk.view.user;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.sheet.ReportBottomSheet;

public final class ReportOrBackClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((UserProfileActivity)this.target).onBackPressed();
                break;
            case 1:
                UserProfileActivity userProfileActivity = (UserProfileActivity)this.target;
                ReportBottomSheet sheet = new ReportBottomSheet();
                // Throws if the target is null, before it becomes the sheet's listener.
                Intrinsics.checkNotNullParameter(userProfileActivity,"listener");
                sheet.listener = userProfileActivity;

                if (!sheet.isAdded()) {
                    sheet.show(userProfileActivity.getSupportFragmentManager(), sheet.getTag());
                }

                break;
            default:
                // Any other index throws a NullPointerException when clicked.
                throw null;
        }
    }

    public ReportOrBackClickListener(int index,  Object target) {
        this.index = index;
        this.target = target;
    }
}
