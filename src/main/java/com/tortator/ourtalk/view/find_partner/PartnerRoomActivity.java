/*
 * Video-call screen for a matched partner, hosted in a Jitsi Meet view. onCreate reads the
 * FindPartner and the caller flag from the intent, then waits for the view model's UserInfo; each
 * value builds conference options, joins the room and shows the call view. The Jitsi listener
 * callbacks drive the rest: conference start begins the learning timer and launches a room-state
 * listener in the view model scope. Conference end stops the timer, removes the partner entry and
 * finishes the activity. Changes to the status LiveData go to a PartnerOutObserver.
 */
package com.tortator.ourtalk.view.find_partner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.WindowManager;

import app.findpartner.ListenRoomStateCoroutineKt;
import app.findpartner.PartnerOutObserver;
import app.findpartner.PartnerRoomActivityBase;

import com.tortator.ourtalk.model.FindPartner;
import com.tortator.ourtalk.model.UserInfo;


import java.net.URL;
import java.util.Locale;

import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
import org.jitsi.meet.sdk.JitsiMeetView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class PartnerRoomActivity extends PartnerRoomActivityBase {
    /**
     * Lazily resolves PartnerRoomViewModel from this activity's store and default factory on the
     * first getViewModel call.
     */
    public final Lazy viewModelLazy;
    public FindPartner findPartner;
    /**
     * Read from the intent extra bol, default false. It is passed to both the room-state listener
     * and removePartner.
     */
    public boolean isCaller;

    public final PartnerRoomViewModel getViewModel() {
        return (PartnerRoomViewModel)this.viewModelLazy.getValue();
    }

    public PartnerRoomActivity() {
        PartnerRoomFactoryProvider factoryProducer = new PartnerRoomFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PartnerRoomViewModel.class),
                new PartnerRoomStoreProvider(this),
                factoryProducer);
    }

    @Override
    public void onConferenceStarted() {
        // Does nothing until the UserInfo observer in onCreate has stored a value.
        if (userInfo != null){
            PartnerRoomViewModel viewModel = getViewModel();
            viewModel.timeObserver.startLearning();
            // Copied into locals so the coroutine lambda captures the values as they are at this
            // moment.
            boolean isCaller = this.isCaller;
            FindPartner partner = this.findPartner;
            if (partner == null) {
                // Raises Kotlin's uninitialized-property error; the throw null that follows is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("findPartner");
                throw null;
            } else {
                String roomId = partner.getRoomId();
                // The listener runs in the view model's scope, so it is cancelled when the view
                // model is cleared, not when the activity is recreated.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ListenRoomStateCoroutineKt.listenRoomStateCoroutine(viewModel, isCaller, roomId, continuation));
            }
        }
    }

    @Override
    public void onConferenceEnded() {
        // The timer is stopped and the partner entry removed only when user info was loaded, but
        // finish below runs in every case.
        if (userInfo != null){
            getViewModel().timeObserver.endTimeLearning();
            PartnerRoomViewModel viewModel = getViewModel();
            boolean isCaller = this.isCaller;
            FindPartner partner = this.findPartner;
            if (partner != null) {
                viewModel.partnerRealtimeDatabase.removePartner(partner.getRoomId(), isCaller);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("findPartner");
                throw null;
            }
        }
        finish();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().status.observe(this, new PartnerOutObserver<>(this));

        // jitsiView is created here but joined only once UserInfo arrives in the observer below.
        jitsiView = new JitsiMeetView(this);
        Intent intent = getIntent();
        Parcelable parcelable = intent.getParcelableExtra("obj");
        // The obj extra is required: a missing one throws here, and a value that is not a
        // FindPartner fails the cast below.
        Intrinsics.checkNotNull(parcelable);
        findPartner = (FindPartner)parcelable;
        isCaller = intent.getBooleanExtra("bol", false);
        PartnerRoomViewModel viewModel = getViewModel();
        // Runs on every emission, so each new UserInfo value builds fresh options and joins again.
        viewModel.userInfo.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                try {
                UserInfo userInfo = (UserInfo) value;
                PartnerRoomActivity.this.userInfo = userInfo;
                String packageName = getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName,"packageName");
                // The room name comes from the package: dots removed, lowercased with the default
                // locale, then PARTNER and the room id. For example, package com.tortator.ourtalk
                // with room id r1 gives comtortatorourtalkPARTNERr1, so any device with the same
                // package and room id joins the same conference.
                String packageNameWithoutDots = StringsKt.replace(packageName,".", "",false);
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                String lowerPackageName = packageNameWithoutDots.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerPackageName,"(this as java.lang.String).toLowerCase(locale)");

                // The flags turn off invites, calendar, lobby, recording, live streaming,
                // picture-in-picture, tile view, meeting name, password, kick-out and similar
                // extras. desktop.disabled is set to true, which is the opposite sense of the
                // enabled flags.
                JitsiMeetConferenceOptions.Builder builder = (new JitsiMeetConferenceOptions.Builder())
                        .setServerURL(new URL("https://meet.jit.si"))
                        .setRoom(new StringBuilder().append(lowerPackageName).append("PARTNER").append(findPartner.getRoomId()).toString())
                        .setFeatureFlag("add-people.enabled", false)
                        .setFeatureFlag("calendar.enabled", false)
                        .setFeatureFlag("invite.enabled", false)
                        .setFeatureFlag("conference-timer.enabled", false)
                        .setFeatureFlag("call-integration.enabled", false)
                        .setFeatureFlag("live-streaming.enabled", false)
                        .setFeatureFlag("toggle-lobby.enabled", false)
                        .setFeatureFlag("desktop.disabled", true)
                        .setFeatureFlag("pip.enabled", false)
                        .setFeatureFlag("tile-view.enabled", false)
                        .setFeatureFlag("recording.enabled", false)
                        .setFeatureFlag("server-url-change.enabled", false)
                        .setFeatureFlag("meeting-name.enabled", false)
                        .setFeatureFlag("video-share.enabled", false)
                        .setFeatureFlag("help.enabled", false)
                        .setFeatureFlag("meeting-password.enabled", false)
                        .setFeatureFlag("kick-out.enabled", false)
                        ;
                JitsiMeetUserInfo jitsiUserInfo = new JitsiMeetUserInfo();
                // The avatar is set only when its URL is non-empty. A malformed one makes new URL
                // throw MalformedURLException, which leaves through rethrow unchanged.
                if (userInfo != null) {
                    jitsiUserInfo.setDisplayName(userInfo.getName());
                    jitsiUserInfo.setEmail(userInfo.getEmail());
                    if (userInfo.getAvatar().length()>0){
                    jitsiUserInfo.setAvatar(new URL(userInfo.getAvatar()));}
                }
                builder.setUserInfo(jitsiUserInfo);

                // The view joins first and then gets this activity as its listener, so the
                // conference start and end callbacks come here.
                if(jitsiView != null){
                jitsiView.join(builder.build());}

                if (jitsiView != null) {
                    jitsiView.setListener(PartnerRoomActivity.this);
                }

                // The Jitsi view replaces the content, and the screen is kept on for the call.
                PartnerRoomActivity.this.setContentView(jitsiView);
                PartnerRoomActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } catch (Throwable thrown) {
                    // onChanged cannot declare checked exceptions, so URL parsing failures are
                    // thrown unchecked through rethrow.
                    throw rethrow(thrown);
                }
            }

            // Rethrows checked exceptions such as MalformedURLException unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
