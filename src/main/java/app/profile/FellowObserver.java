/*
 * Reacts to a new Fellow value by building a fresh CreateScheduleBottomSheet for that fellow. It
 * stores the sheet on the fragment, then binds the fellow to the fragment's views.
 */
package app.profile;

import android.os.Bundle;

import app.profile.schedule.CreateScheduleBottomSheet;

import com.tortator.ourtalk.model.Fellow;
import com.tortator.ourtalk.view.profile.ProfileMeFellowFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FellowObserver<T> implements Observer<Fellow> {

    public final ProfileMeFellowFragment fragment;

    @Override
    public void onChanged(Fellow fellow) {

        // Null values, and values that arrive while the fragment is not visible, are dropped
        // without building a sheet or rebinding, so the fragment keeps its previous sheet.
        if (!this.fragment.isVisible() || fellow == null) return;
            Intrinsics.checkNotNullParameter(fellow, "fellow");
            CreateScheduleBottomSheet createScheduleBottomSheet = new CreateScheduleBottomSheet();
            Bundle bundle = new Bundle();
            // The sheet gets the fellow from its arguments under "param1". A new sheet replaces
            // scheduleSheet on every emission, before bindFellow runs.
            bundle.putParcelable("param1", fellow);
            createScheduleBottomSheet.setArguments(bundle);
            fragment.scheduleSheet = createScheduleBottomSheet;
            this.fragment.bindFellow(fellow);
        }

    public FellowObserver(ProfileMeFellowFragment fragment) {
        this.fragment = fragment;
    }
}
