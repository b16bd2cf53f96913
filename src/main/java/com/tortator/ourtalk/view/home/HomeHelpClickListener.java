/*
 * Handles two taps in HomeFragment. Code 0 fades out the lnHelp panel and then runs
 * HelpDismissAction. Code 1 calls the navigator's openAllComingRooms.
 */
package com.tortator.ourtalk.view.home;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tortator.ourtalk.R;

import app.core.main.util.view.FadeOutAnimationCallback;
import app.ui.util.ViewUtils;
import app.home.schedule.HelpDismissAction;

public final class HomeHelpClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public HomeHelpClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            HomeFragment homeFragment = (HomeFragment) this.target;
            LinearLayoutCompat lnHelp = (LinearLayoutCompat) homeFragment.findCachedView(R.id.lnHelp);
            // The dismiss action is wrapped in FadeOutAnimationCallback and handed to the fade, so
            // it runs when the animation ends and not at the moment of the tap.
            HelpDismissAction helpDismissAction = new HelpDismissAction(homeFragment);
            // fade the help panel out over 400 ms, then dismiss it
            ViewUtils.fader.fadeOut(lnHelp, 400, new FadeOutAnimationCallback(helpDismissAction));
        } else if (action == 1) {
            ((HomeFragment) this.target).getNavigator().openAllComingRooms();
        } else {
            // Other codes throw a NullPointerException through throw null.
            throw null;
        }
    }
}
