package com.tortator.ourtalk.view.room.freeTalk;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.tortator.ourtalk.model.RealtimeRoom;
import com.tortator.ourtalk.model.UserInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import app.conference.ConferenceActivity;
import app.room.freetalk.coroutine.FreeTalkJoinFirebaseRoomCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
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
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new FreeTalkJoinFirebaseRoomCoroutine(viewModel, user, room, null));
            viewModel.notifyJoin(room);
            joinConference(user);
        });
    }

    /**
     * The room name is the package name without dots, lowercased, then "FREETALK" and the room
     * number, so every member of one free-talk room meets in the same conference.
     */
    private void joinConference(UserInfo user) {
        JitsiMeetUserInfo jitsiUserInfo = new JitsiMeetUserInfo();
        jitsiUserInfo.setDisplayName(user.getName());
        jitsiUserInfo.setEmail(user.getEmail());
        try {
            if (user.getAvatar().length() > 0) {
                jitsiUserInfo.setAvatar(new URL(user.getAvatar()));
            }
            jitsiView.join(new JitsiMeetConferenceOptions.Builder()
                    .setServerURL(new URL("https://meet.jit.si"))
                    .setRoom(getPackageName().replace(".", "").toLowerCase(Locale.getDefault()) + "FREETALK" + room.getRoomNumber())
                    .setUserInfo(jitsiUserInfo)
                    .build());
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        jitsiView.setListener(this);
        setContentView(jitsiView);
    }

    @Override
    public void onConferenceStarted() {
        getViewModel().getTimeObserver().startLearning();
    }

    @Override
    public void onConferenceEnded() {
        getViewModel().getTimeObserver().endTimeLearning();
        if (userInfo != null) {
            getViewModel().leaveRoom(userInfo.getUid(), room);
        }
        finish();
    }
}
