package com.tortator.ourtalk.view.room.customRoom;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.tortator.ourtalk.model.CustomRoom;
import com.tortator.ourtalk.model.PrivateRoom;
import com.tortator.ourtalk.model.UserInfoKt;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import app.room.customroom.coroutine.CustomRoomActivityBase;
import app.room.customroom.coroutine.CustomRoomUserDataCoroutineKt;
import app.room.customroom.coroutine.JoinCustomRoomCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
import org.jitsi.meet.sdk.JitsiMeetView;

/**
 * The conference of a private room or a custom room: extra "room" holds a PrivateRoom or a
 * CustomRoom. Once the current user is loaded, a custom room gets the user under its users, then
 * the conference joins; it finishes when the conference ends.
 */
public final class CustomRoomActivity extends CustomRoomActivityBase {
    public CustomRoomViewModel viewModel;
    public Parcelable room;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CustomRoomViewModel.class);
        room = getIntent().getParcelableExtra("room");
        jitsiView = new JitsiMeetView(this);
        viewModel.mutableUserInfo.observe(this, info -> {
            if (info == null) {
                return;
            }
            userInfo = info;
            String roomId;
            if (room instanceof CustomRoom) {
                CustomRoom customRoom = (CustomRoom) room;
                roomId = customRoom.getRoomId();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> JoinCustomRoomCoroutineKt.joinCustomRoom(viewModel, UserInfoKt.getUserSimple(info), customRoom, continuation));
            } else {
                roomId = ((PrivateRoom) room).getRoomId();
            }
            JitsiMeetUserInfo jitsiUserInfo = new JitsiMeetUserInfo();
            jitsiUserInfo.setDisplayName(info.getName());
            jitsiUserInfo.setEmail(info.getEmail());
            try {
                if (info.getAvatar().length() > 0) {
                    jitsiUserInfo.setAvatar(new URL(info.getAvatar()));
                }
                // The room name is the package name without dots, "CUSTOM" and the room id.
                jitsiView.join(new JitsiMeetConferenceOptions.Builder()
                        .setServerURL(new URL("https://meet.jit.si"))
                        .setRoom(getPackageName().replace(".", "").toLowerCase(Locale.getDefault()) + "CUSTOM" + roomId)
                        .setUserInfo(jitsiUserInfo)
                        .build());
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
            jitsiView.setListener(this);
            setContentView(jitsiView);
        });
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CustomRoomUserDataCoroutineKt.requestCurrentUserData(viewModel, continuation));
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
