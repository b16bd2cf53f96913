/*
 * Joins an opened fellow room's conference as a guest once the current user is known, and counts
 * the session as learning time rather than teaching time. The view model's init launches the
 * current-user request, and its LiveData is observed in onCreate. The first non-null user is kept
 * and joined under "FELLOW" plus the room's ids.
 */
package com.tortator.ourtalk.view.room.fellowRoom;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tortator.ourtalk.model.OpenedRoom;

import app.room.fellowroom.coroutine.FellowRoomActivityBase;
import org.jitsi.meet.sdk.JitsiMeetView;

/**
 * A fellow's opened room, entered by a guest. The starting intent carries the OpenedRoom under
 * "room".
 */
public final class FellowRoomActivity extends FellowRoomActivityBase {
    public OpenedRoom room;

    public final FellowRoomViewModel getViewModel() {
        return new ViewModelProvider(this).get(FellowRoomViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        room = getIntent().getParcelableExtra("room");
        jitsiView = new JitsiMeetView(this);
        getViewModel().getUserInfo().observe(this, user -> {
            if (user == null || userInfo != null) {
                return;
            }
            userInfo = user;
            joinConference(user, "FELLOW" + room.getRoomIds());
        });
    }

    @Override
    public void onConferenceStarted() {
        getViewModel().getTimeObserver().startLearning();
    }

    @Override
    public void onConferenceEnded() {
        getViewModel().getTimeObserver().endTimeLearning();
        finish();
    }
}
