package com.tortator.ourtalk.view.room.privateRoom;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.tortator.ourtalk.model.PrivateRoom;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import app.room.privateroom.coroutine.PrivateRoomActivityBase;
import app.room.privateroom.coroutine.PrivateRoomUserDataCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
import org.jitsi.meet.sdk.JitsiMeetView;

/**
 * The call with the registered partner: extra "room" holds the PrivateRoom. The partner, told by
 * push, reaches the same conference through CustomRoomActivity, which names a PrivateRoom's
 * conference the same way.
 */
public final class PrivateRoomActivity extends PrivateRoomActivityBase {
    public PrivateRoomViewModel viewModel;
    public PrivateRoom room;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PrivateRoomViewModel.class);
        room = getIntent().getParcelableExtra("room");
        jitsiView = new JitsiMeetView(this);
        viewModel.mutableUserInfo.observe(this, info -> {
            if (info == null) {
                return;
            }
            userInfo = info;
            JitsiMeetUserInfo jitsiUserInfo = new JitsiMeetUserInfo();
            jitsiUserInfo.setDisplayName(info.getName());
            jitsiUserInfo.setEmail(info.getEmail());
            try {
                if (info.getAvatar().length() > 0) {
                    jitsiUserInfo.setAvatar(new URL(info.getAvatar()));
                }
                jitsiView.join(new JitsiMeetConferenceOptions.Builder()
                        .setServerURL(new URL("https://meet.jit.si"))
                        .setRoom(getPackageName().replace(".", "").toLowerCase(Locale.getDefault()) + "CUSTOM" + room.getRoomId())
                        .setUserInfo(jitsiUserInfo)
                        .build());
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
            jitsiView.setListener(this);
            setContentView(jitsiView);
        });
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PrivateRoomUserDataCoroutineKt.requestCurrentUserData(viewModel, continuation));
    }

    @Override
    public void onConferenceStarted() {
        viewModel.timeObserver.startLearning();
    }

    @Override
    public void onConferenceEnded() {
        viewModel.timeObserver.endTimeLearning();
        finish();
    }
}
