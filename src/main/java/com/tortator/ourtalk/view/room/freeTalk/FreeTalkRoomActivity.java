/*
 * Joins a free-talk room's conference and keeps the room's user list in the Realtime Database in
 * step with it. When the first current user arrives, the observer launches the Firebase join
 * coroutine and the join notice, then joins the conference. When the conference ends, learning
 * time is closed and, if a user was set, that user is taken out of the room before the activity
 * finishes.
 */
package com.tortator.ourtalk.view.room.freeTalk;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.tortator.ourtalk.model.RealtimeRoom;

import app.conference.ConferenceActivity;
import app.room.freetalk.coroutine.FreeTalkJoinFirebaseRoomCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.jitsi.meet.sdk.JitsiMeetView;

/**
 * A free-talk room's conference. The starting intent carries the RealtimeRoom under "room".
 */
public final class FreeTalkRoomActivity extends ConferenceActivity {
    public RealtimeRoom room;

    public final FreeTalkRoomViewModel getViewModel() {
        return new ViewModelProvider(this).get(FreeTalkRoomViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        room = getIntent().getParcelableExtra("room");
        jitsiView = new JitsiMeetView(this);
        getViewModel().getUserInfo().observe(this, user -> {
            // Without a signed-in user there is no one to put in the room.
            if (user == null || userInfo != null) {
                return;
            }
            userInfo = user;
            FreeTalkRoomViewModel viewModel = getViewModel();
            // Neither coroutine is awaited, so the conference join below does not wait for the
            // database write or the notice. A room number of 3 gives the conference name
            // "FREETALK3".
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new FreeTalkJoinFirebaseRoomCoroutine(viewModel, user, room, null));
            viewModel.notifyJoin(room);
            joinConference(user, "FREETALK" + room.getRoomNumber());
        });
    }

    @Override
    public void onConferenceStarted() {
        getViewModel().getTimeObserver().startLearning();
    }

    @Override
    public void onConferenceEnded() {
        getViewModel().getTimeObserver().endTimeLearning();
        // If the conference ends before any user was loaded, there is no uid to remove from the
        // room, so leaveRoom is skipped.
        if (userInfo != null) {
            getViewModel().leaveRoom(userInfo.getUid(), room);
        }
        finish();
    }
}
