/*
 * Builds the learner profile tab on the activity-scoped HomeViewModel. After fragment_profile is
 * inflated, it wires seven click targets and pull-to-refresh, and starts the name in its
 * non-editing state. It then observes user info, followed schedules and the premium flag for the
 * view lifecycle. Views are looked up through findCachedView, which fills viewCache by id.
 * releaseViews clears that cache, so lookups on a new view search the new tree instead of
 * returning views from the old one.
 */
package com.tortator.ourtalk.view.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.main.HomeViewModel;

import app.profile.FollowingObserver;
import app.profile.HiltProfileMeFragment;
import app.profile.PremiumObserver;
import app.profile.ProfileMeRefreshListener;
import app.profile.ProfileMeUserObserver;
import app.profile.schedule.UploadAvatarBottomSheet;
import app.ui.PreferenceStore;
import app.ui.util.ViewUtils;

import java.util.HashMap;


/**
 * The profile tab of a learner: name (editable), avatar, learning time, friends, premium badge,
 * the followed fellows' rooms, the fellow request, the Facebook group, premium and feedback.
 */
public final class ProfileMeFragment extends HiltProfileMeFragment {
    public PreferenceStore sharedPreferenceManager;
    /** The avatar sheet, made on the first avatar tap. */
    public UploadAvatarBottomSheet avatarSheet;
    public HashMap<Integer, View> viewCache;

    /**
     * Returns the same instance on each call, held in the host activity's store.
     */
    public final HomeViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findCachedView(R.id.imgAvatar).setOnClickListener(new ProfileMeClickListener(0, this));
        findCachedView(R.id.btnEditName).setOnClickListener(new ProfileMeClickListener(1, this));
        findCachedView(R.id.btnDone).setOnClickListener(new ProfileMeClickListener(2, this));
        findCachedView(R.id.btnRequestFellow).setOnClickListener(new ProfileMeClickListener(3, this));
        findCachedView(R.id.btnFbGroup).setOnClickListener(new ProfileMeClickListener(4, this));
        findCachedView(R.id.btnPremium).setOnClickListener(new ProfileMeClickListener(5, this));
        findCachedView(R.id.btnFeedback).setOnClickListener(new ProfileMeClickListener(6, this));
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefresh)).setOnRefreshListener(new ProfileMeRefreshListener(this));
        // Every new view starts with the name text and its edit button shown, and the field and
        // save button hidden.
        setNameEditing(false);
        HomeViewModel viewModel = getViewModel();
        viewModel.getUserInfo().observe(getViewLifecycleOwner(), new ProfileMeUserObserver<>(this));
        viewModel.getFollowingSchedules().observe(getViewLifecycleOwner(), new FollowingObserver<>(this));
        // PurchaserInfoListener posts the premium entitlement into isLoading.
        viewModel.isLoading.observe(getViewLifecycleOwner(), new PremiumObserver<>(this));
    }

    /** Shows the name field and its save button while editing, the name and its edit button otherwise. */
    public final void setNameEditing(boolean editing) {
        ViewUtils.setVisible(findCachedView(R.id.edtName), editing);
        ViewUtils.setVisible(findCachedView(R.id.btnDone), editing);
        ViewUtils.setVisible(findCachedView(R.id.tvName), !editing);
        ViewUtils.setVisible(findCachedView(R.id.btnEditName), !editing);
    }

    @Override
    public void releaseViews() {
        // Null until the first lookup; clearing is needed because the cached views belong to the
        // view being released.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * A lookup while there is no view returns null and stores nothing; a found view, or a null for
     * an id the layout lacks, is stored under its id.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // With no view yet nothing is cached, so a later call, once the view exists, still
        // searches it.
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
