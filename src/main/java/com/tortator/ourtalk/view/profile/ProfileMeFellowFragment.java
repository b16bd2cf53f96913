package com.tortator.ourtalk.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.main.HomeViewModel;

import app.profile.FellowObserver;
import app.profile.HiltProfileFellowFragment;
import app.profile.ProfileMeFellowRefreshListener;
import app.profile.ScheduleObserver;
import app.profile.TimeStartObserver;
import app.profile.ProfileMeFellowUserObserver;
import app.profile.schedule.CreateScheduleBottomSheet;
import app.profile.schedule.UploadAvatarBottomSheet;
import app.sync.CalendarSync;
import app.ui.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;


/**
 * The profile tab of a fellow: the fellow record, followers, teaching time, the coming room card
 * or the add-schedule button, and the edit-info screen.
 */
public final class ProfileMeFellowFragment extends HiltProfileFellowFragment {
    public CalendarSync calendarController;
    /** The create-schedule sheet, made by FellowObserver for each fellow value. */
    public CreateScheduleBottomSheet scheduleSheet;
    /** The avatar sheet, made on the first avatar tap. */
    public UploadAvatarBottomSheet avatarSheet;
    /** Opens EditFellowInfoActivity; a saved edit reloads the fellow and its coming room. */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && fellow != null) {
                    HomeViewModel.refreshRoom(getViewModel(), fellow.getId());
                }
            });

    public final HomeViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findCachedView(R.id.btnAddSchedule).setOnClickListener(new ProfileMeFellowClickListener(0, this));
        findCachedView(R.id.btnEditInformation).setOnClickListener(new ProfileMeFellowClickListener(1, this));
        findCachedView(R.id.imgAvatar).setOnClickListener(new ProfileMeFellowClickListener(2, this));
        findCachedView(R.id.btnEditName).setOnClickListener(new ProfileMeFellowClickListener(3, this));
        findCachedView(R.id.btnDone).setOnClickListener(new ProfileMeFellowClickListener(4, this));
        findCachedView(R.id.lnMore).findViewById(R.id.btnFeedback).setOnClickListener(new ProfileMeFellowClickListener(5, this));
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefresh)).setOnRefreshListener(new ProfileMeFellowRefreshListener(this));
        setNameEditing(false);
        HomeViewModel viewModel = getViewModel();
        viewModel.getUserInfo().observe(getViewLifecycleOwner(), new ProfileMeFellowUserObserver<>(this));
        viewModel.getFellow().observe(getViewLifecycleOwner(), new FellowObserver<>(this));
        viewModel.getSelectedSchedule().observe(getViewLifecycleOwner(), new ScheduleObserver<>(this));
        viewModel.getTimeLeft().observe(getViewLifecycleOwner(), new TimeStartObserver<>(this));
    }

    /** Shows the name field and its save button while editing, the name and its edit button otherwise. */
    public final void setNameEditing(boolean editing) {
        ViewUtils.setVisible(findCachedView(R.id.edtName), editing);
        ViewUtils.setVisible(findCachedView(R.id.btnDone), editing);
        ViewUtils.setVisible(findCachedView(R.id.tvName), !editing);
        ViewUtils.setVisible(findCachedView(R.id.btnEditName), !editing);
    }

    /** Shows a follower's avatar in one of the coming room's follower slots. */
    public final void loadAvatar(CircleImageView imageView, UserSimple userSimple) {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            ViewUtils.loadImage(imageView, userSimple.getAvatar());
        }
    }
}
