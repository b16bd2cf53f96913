/*
 * Hosts the main tabs in a NavHostFragment whose graph is built in code, with one fragment
 * destination per tab and home as the start. Tab icons lead to navigateToTab, which records
 * currentTab, toggles the week calendar and navigates with pop-up-to-home and single-top. While
 * resumed, the activity marks the view model as in the foreground and listens for the local
 * notification broadcast; onPause unregisters the receiver and marks it paused and in the
 * background. The view model and the view cache are created lazily and reused, and the tab
 * fragments get the same view model through the activity's store.
 */
package com.tortator.ourtalk.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.response.NotificationResponse;
import com.tortator.ourtalk.view.calendar.CalendarFragment;
import com.tortator.ourtalk.view.home.HomeFragment;
import com.tortator.ourtalk.view.live.LiveFragment;
import com.tortator.ourtalk.view.profile.ProfileMeFellowFragment;
import com.tortator.ourtalk.view.profile.ProfileMeFragment;

import java.util.HashMap;

import app.home.coroutine.BaseHomeActivity;
import app.home.coroutine.ForceLogoutObserver;
import app.home.coroutine.NavIconListener;
import app.home.coroutine.NotificationClickListener;
import app.home.coroutine.PartnerRoomClickListener;
import app.home.coroutine.PrivateRoomClickListener;
import app.home.coroutine.UpgradeVersionObserver;

/**
 * The home shell: tabs 1 to 5 (home, live, calendar, learner profile, fellow profile) in one
 * navigation host, the bottom tab icons, and the week calendar the calendar tab reads.
 */
public final class HomeActivity extends BaseHomeActivity {


    /**
     * Declared in the same order as TAB_DESTINATIONS and TAB_FRAGMENTS; navigateToTab maps tab n
     * to index n minus one in each, so tab 3 is CALENDAR and calendarFragment.
     */
    public enum Tab { HOME, LIVE, CALENDAR, PROFILE, PROFILE_FELLOW }

    /**
     * Paired by index with TAB_FRAGMENTS: onCreate gives destination i the class at index i, so
     * both arrays must keep the same length and order.
     */
    private static final int[] TAB_DESTINATIONS = {R.id.homeFragment, R.id.liveFragment, R.id.calendarFragment,
            R.id.profileMeFragment, R.id.profileMeFellowFragment};
    private static final Class<?>[] TAB_FRAGMENTS = {HomeFragment.class, LiveFragment.class, CalendarFragment.class,
            ProfileMeFragment.class, ProfileMeFellowFragment.class};

    /**
     * Starts on HOME to match the graph's start destination.
     */
    public Tab currentTab = Tab.HOME;
    public NavController navController;
    public HomeViewModel viewModel;
    /**
     * Maps a view id to its view; an id the layout lacks is stored as null and searched again on
     * the next call.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * A push (MyFirebaseMessagingService) or a partner match arrives as the broadcast
     * app.action_notification while this screen is in front: a chat message (roomId), a partner's
     * private-room call (privateRoomId) or a notice (obj); each shows the banner that opens it.
     */
    public final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String roomId = intent.getStringExtra("roomId");
            String privateRoomId = intent.getStringExtra("privateRoomId");
            NotificationResponse notification = intent.getParcelableExtra("obj");
            // Checked in this order, so an intent with both roomId and privateRoomId shows only
            // the chat banner, and one with none of the three extras shows nothing.
            if (roomId != null) {
                showNotification(getString(R.string.new_message), getString(R.string.partner_sent_message),
                        new PartnerRoomClickListener(HomeActivity.this, roomId));
            } else if (privateRoomId != null) {
                showNotification(getString(R.string.register_partner), getString(R.string.partner_calling),
                        new PrivateRoomClickListener(HomeActivity.this, privateRoomId));
            } else if (notification != null) {
                // A notice without an action gets a banner with no click listener.
                showNotification(notification.getTitle(), notification.getBody(), notification.getAction() == null ? null
                        : new NotificationClickListener(notification.getAction(), HomeActivity.this));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Only four icons are wired here; the fellow-profile tab has no icon of its own.
        getCachedView(R.id.imgHome).setOnClickListener(new HomeTabClickListener(0, this));
        getCachedView(R.id.imgLive).setOnClickListener(new HomeTabClickListener(1, this));
        getCachedView(R.id.imgCalendar).setOnClickListener(new HomeTabClickListener(2, this));
        getCachedView(R.id.imgProfile).setOnClickListener(new HomeTabClickListener(3, this));

        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment))
                .getNavController();
        // Each destination is a FragmentNavigator destination carrying the tab fragment's class
        // name, which the host uses to create the fragment when it is navigated to.
        NavGraph graph = new NavGraph(navController.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        FragmentNavigator fragmentNavigator = navController.getNavigatorProvider().getNavigator(FragmentNavigator.class);
        for (int i = 0; i < TAB_DESTINATIONS.length; i++) {
            FragmentNavigator.Destination destination = fragmentNavigator.createDestination();
            destination.setId(TAB_DESTINATIONS[i]);
            destination.setClassName(TAB_FRAGMENTS[i].getName());
            graph.addDestination(destination);
        }
        // Home is where the controller lands on setGraph, and it is also the pop-up-to target in
        // navigateToTab.
        graph.setStartDestination(R.id.homeFragment);
        navController.setGraph(graph);
        navController.addOnDestinationChangedListener(new NavIconListener(this));

        getViewModel().getVersion().observe(this, new UpgradeVersionObserver<>(this));
        getViewModel().message.observe(this, new ForceLogoutObserver<>(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().setAppInBackground(false);
        getViewModel().setScreenPaused(false);
        IntentFilter filter = new IntentFilter("app.action_notification");
        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps' broadcasts out; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, filter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is registered only while the
        // activity is resumed; unregistering a receiver that is not registered would throw.
        unregisterReceiver(notificationReceiver);
        getViewModel().setScreenPaused(true);
        getViewModel().setAppInBackground(true);
    }

    /**
     * Created on first use from this activity's ViewModelProvider, so it is the same instance the
     * fragments get through requireActivity().
     */
    public final HomeViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        }
        return viewModel;
    }

    public final View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Opens tab 1 to 5; the week calendar shows only on the calendar tab.
     */
    public final void navigateToTab(int tab) {
        // tab is 1-based: 1 gives HOME and 5 gives PROFILE_FELLOW; a value outside 1 to 5 throws
        // ArrayIndexOutOfBoundsException.
        currentTab = Tab.values()[tab - 1];
        getCachedView(R.id.verticalCalendar).setVisibility(currentTab == Tab.CALENDAR ? View.VISIBLE : View.GONE);
        // Popping up to home without removing it, plus single-top, leaves home and at most the
        // chosen tab on the back stack, so back from any tab returns home.
        navController.navigate(TAB_DESTINATIONS[tab - 1], null,
                new NavOptions.Builder().setPopUpTo(R.id.homeFragment, false).setLaunchSingleTop(true).build());
    }

    /**
     * Clears the selection on all four icons before selecting view, so only one shows as selected;
     * view is meant to be one of those four.
     */
    public static void selectTabView(HomeActivity activity, AppCompatImageView view) {
        activity.getCachedView(R.id.imgHome).setSelected(false);
        activity.getCachedView(R.id.imgLive).setSelected(false);
        activity.getCachedView(R.id.imgCalendar).setSelected(false);
        activity.getCachedView(R.id.imgProfile).setSelected(false);
        view.setSelected(true);
    }
}
