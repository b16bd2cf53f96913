/*
 * Handles four taps in LiveFragment. Code 0 shows an interstitial through the fragment's
 * AdController with FindPartnerAction as the follow-up. Codes 1 and 2 both show a rewarded ad with
 * CreateRoomAction. Code 3 opens a CreateRoomSheet unless one tagged CreateRoomSheet is already in
 * the child fragment manager.
 */
package com.tortator.ourtalk.view.live;

import android.view.View;


import app.ads.AdController;
import app.live.CreateRoomAction;
import app.live.FindPartnerAction;
import app.room.create.CreateRoomSheet;

import java.util.Objects;
import androidx.fragment.app.FragmentActivity;

public final class LiveClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public LiveClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            LiveFragment liveFragment = (LiveFragment) this.target;
            AdController adsManager = liveFragment.getAdsManager();
            // requireActivity throws IllegalStateException if the fragment is not attached, so the
            // ad is never requested without an activity.
            FragmentActivity requireActivity = liveFragment.requireActivity();
            adsManager.showInterstitial(requireActivity, new FindPartnerAction(liveFragment));
        } else if (action == 1) {
            LiveFragment liveFragment = (LiveFragment) this.target;
            AdController adsManager = liveFragment.getAdsManager();
            FragmentActivity requireActivity = liveFragment.requireActivity();
            adsManager.showRewarded(requireActivity, new CreateRoomAction(liveFragment));
        } else if (action == 2) {
            LiveFragment liveFragment = (LiveFragment) this.target;
            AdController adsManager = liveFragment.getAdsManager();
            FragmentActivity requireActivity = liveFragment.requireActivity();
            // Code 2 is identical to code 1.
            adsManager.showRewarded(requireActivity, new CreateRoomAction(liveFragment));
        } else if (action == 3) {
            LiveFragment liveFragment = (LiveFragment) this.target;
            Objects.requireNonNull(liveFragment);
            CreateRoomSheet createRoomSheet = new CreateRoomSheet();
            // The tag lookup stops a second sheet from stacking on repeated taps. The sheet built
            // above is simply dropped when one already exists.
            if (liveFragment.getChildFragmentManager().findFragmentByTag("CreateRoomSheet") == null) {
                createRoomSheet.show(liveFragment.getChildFragmentManager(), "CreateRoomSheet");
            }
        } else {
            // Codes above 3 throw a NullPointerException through throw null.
            throw null;
        }
    }
}
