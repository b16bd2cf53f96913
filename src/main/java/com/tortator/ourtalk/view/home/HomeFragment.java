/*
 * Builds the home tab on the activity-scoped HomeViewModel. After fragment_home is inflated, it
 * wires the help, see-all and remove-room clicks and hides the current-room card. It then
 * subscribes one observer per stream: available rooms, scheduled rooms, the opened room, its time
 * left and fellow users. Each observer holds this fragment and is bound to the view lifecycle, so
 * it stops when the view is destroyed. comingRoomAdapter is shared with the scheduled-room
 * observer, and releaseViews drops it so the next view gets a new adapter.
 */
package com.tortator.ourtalk.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.main.HomeViewModel;

import app.home.schedule.AvailableRoomsObserver;
import app.home.schedule.ComingRoomsObserver;
import app.home.schedule.CurrentRoomObserver;
import app.home.schedule.FellowListObserver;
import app.home.schedule.HiltBaseHomeFragment;
import app.home.schedule.RemoveRoomClickListener;
import app.home.schedule.ScheduleAdapter;
import app.home.schedule.TimeLeftObserver;
import app.sync.CalendarSync;
import app.ui.PreferenceStore;
import app.ui.util.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The Home tab: free-talk rooms, the current room card, upcoming rooms and fellows. Its view model
 * is the host activity's HomeViewModel.
 */
public final class HomeFragment extends HiltBaseHomeFragment {

    public CalendarSync calendarSync;
    public PreferenceStore sharedPreferenceManager;

    /**
     * The upcoming-room adapter, built on the first list ComingRoomsObserver receives.
     */
    public ScheduleAdapter comingRoomAdapter;

    /**
     * Scoped to requireActivity(), so every call returns the same HomeViewModel that the host
     * activity and the other tabs use; calling it before the fragment is attached throws.
     */
    public final HomeViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    public final boolean isLoggedIn() {
        // Logged in means the user-info LiveData holds a non-null value; before its first value
        // arrives, the user counts as logged out.
        return getViewModel().getUserInfo().getValue() != null;
    }

    /**
     * No cache is kept: each call searches the current view tree, and the result is null once the
     * view is gone.
     */
    public final View findCachedView(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    /**
     * Shows the avatar of one member of the current room.
     */
    public final void loadAvatar(CircleImageView imageView, UserSimple userSimple) {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            ViewUtils.loadImage(imageView, userSimple.getAvatar());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The free-talk help stays hidden once dismissed.
        ViewUtils.setVisible(findCachedView(R.id.lnHelp), !sharedPreferenceManager.getBoolean("IS_HIDE_FREE_TALK_HELP"));
        // The index picks the action inside HomeHelpClickListener: 0 for the close icon, 1 for
        // see-all.
        findCachedView(R.id.imgCloseHelp).setOnClickListener(new HomeHelpClickListener(0, this));
        findCachedView(R.id.tvSeeAll).setOnClickListener(new HomeHelpClickListener(1, this));
        findCachedView(R.id.imgRemove).setOnClickListener(new RemoveRoomClickListener(this));
        // Every new view starts with the card hidden, before the observers below are attached.
        ViewUtils.setVisible(findCachedView(R.id.layoutCurrentRoom), false);
        HomeViewModel viewModel = getViewModel();
        viewModel.getRealtimeRooms().observe(getViewLifecycleOwner(), new AvailableRoomsObserver<>(this));
        viewModel.getScheduleList().observe(getViewLifecycleOwner(), new ComingRoomsObserver<>(this));
        viewModel.getOpenedRoom().observe(getViewLifecycleOwner(), new CurrentRoomObserver<>(this));
        viewModel.getOpenRoomTimeLeft().observe(getViewLifecycleOwner(), new TimeLeftObserver<>(this));
        viewModel.getUserSimples().observe(getViewLifecycleOwner(), new FellowListObserver<>(this));
    }

    @Override
    public void releaseViews() {
        // Dropping the adapter means the first list delivered after a recreated view builds a new
        // adapter against the new views.
        comingRoomAdapter = null;
    }
}
