/*
 * Shows the full list of upcoming rooms. It sets the layout, wires the back button and observes
 * three AllComingRoomViewModel streams: the schedule list, messages and a user profile. The view
 * model comes from a ViewModelLazy bound to this activity's store and default factory, so it is
 * created on the first getValue and survives configuration changes. roomListAdapter is shared
 * state with the schedule observer.
 */
package com.tortator.ourtalk.view.home.allRoom;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.tortator.ourtalk.R;

import app.home.allroom.BackClickListener;
import app.home.allroom.BaseComingRoomActivity;
import app.home.allroom.ComingRoomAdapter;
import app.home.allroom.MessageObserver;
import app.home.allroom.ScheduleListObserver;
import app.home.allroom.UserProfileObserver;
import app.sync.CalendarSync;
import app.ui.PreferenceStore;
import kotlin.jvm.internal.Reflection;

/**
 * Every upcoming room, with follow/unfollow and add-to-calendar on each row.
 */
public final class AllComingRoomActivity extends BaseComingRoomActivity {
    /**
     * getOrCreateKotlinClass turns the Java class into the KClass the lazy needs; the store and
     * factory are passed as suppliers and read only when the value is first requested.
     */
    public final ViewModelLazy<AllComingRoomViewModel> viewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(AllComingRoomViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);

    public CalendarSync calendarSync;
    public PreferenceStore sharedPreferenceManager;

    /**
     * Built on the first list ScheduleListObserver receives.
     */
    public ComingRoomAdapter roomListAdapter;

    public final View findCachedViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_coming_room);
        findCachedViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this));
        AllComingRoomViewModel viewModel = viewModelLazy.getValue();
        viewModel.getComingSchedulesMutable().observe(this, (Observer) new ScheduleListObserver<>(this));
        viewModel.getMessageMutable().observe(this, new MessageObserver<>(this));
        viewModel.getUserSimpleMutable().observe(this, new UserProfileObserver<>(this));
    }
}
