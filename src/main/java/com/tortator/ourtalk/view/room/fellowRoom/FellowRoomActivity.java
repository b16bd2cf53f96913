package com.tortator.ourtalk.view.room.fellowRoom;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tortator.ourtalk.model.OpenedRoom;
import com.tortator.ourtalk.model.UserInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import app.room.fellowroom.coroutine.FellowRoomActivityBase;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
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
            joinConference(user);
        });
    }

    /**
     * Owner and guests meet in the conference named by the package name without dots, lowercased,
     * then "FELLOW" and the room id.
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
                    .setRoom(getPackageName().replace(".", "").toLowerCase(Locale.getDefault()) + "FELLOW" + room.getRoomIds())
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
        finish();
    }
}
