/*
 * Keeps the bottom tab icons in step with navigation. On each destination change it reads the
 * activity's current tab rather than the destination and highlights the matching cached icon view.
 */
package app.home.coroutine;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.main.HomeActivity;

public final class NavIconListener implements NavController.OnDestinationChangedListener {
    public final HomeActivity activity;

    public NavIconListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        // Selects the tab icon that matches the current tab; other tabs change nothing.
        switch (activity.currentTab.ordinal()) {
            // The cases follow the tab enum's declaration order; for example, ordinal 0 highlights
            // the home icon, so reordering the enum changes which icon lights up.
            case 0:
                HomeActivity.selectTabView(activity, (AppCompatImageView) activity.getCachedView(R.id.imgHome));
                break;
            case 1:
                HomeActivity.selectTabView(activity, (AppCompatImageView) activity.getCachedView(R.id.imgLive));
                break;
            case 2:
                HomeActivity.selectTabView(activity, (AppCompatImageView) activity.getCachedView(R.id.imgCalendar));
                break;
            // Ordinals 3 and 4 both highlight the profile icon.
            case 3:
            case 4:
                HomeActivity.selectTabView(activity, (AppCompatImageView) activity.getCachedView(R.id.imgProfile));
                break;
        }

    }
}
