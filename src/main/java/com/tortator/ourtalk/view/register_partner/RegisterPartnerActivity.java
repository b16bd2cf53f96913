/*
 * Shows partner registration and, once matched, the partner, driven by RegisterPartnerViewModel.
 * onCreate observes its register status, user info and messages, then wires six buttons by index.
 * While resumed, the activity receives the local notification broadcast and turns each
 * notification into a banner. A submitted report runs reportPartnerCoroutine in the view model's
 * scope, so it continues across configuration changes and ends when the view model is cleared. The
 * view model and the view lookups are created lazily and reused.
 */
package com.tortator.ourtalk.view.register_partner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.response.NotificationResponse;

import java.util.HashMap;

import app.coroutine.register.NotificationActionListener;
import app.coroutine.register.PartnerInfoObserver;
import app.coroutine.register.PartnerRoomClickListener;
import app.coroutine.register.PartnerMessageObserver;
import app.coroutine.register.RegisterStatusObserver;
import app.coroutine.register.ReportPartnerCoroutineKt;
import app.ui.base.NetworkActivity;
import app.ui.sheet.ReportSubmitListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Register for a long-term partner; once matched, shows the partner with chat, call and report.
 */
public final class RegisterPartnerActivity extends NetworkActivity implements ReportSubmitListener {
    public RegisterPartnerViewModel viewModel;
    /**
     * Maps a view id to its view; an id the layout lacks is stored as null and searched again next
     * time.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * The broadcast app.action_notification while this screen is in front: a chat message (roomId)
     * opens the chat, a notice (obj) shows its banner, which opens the coming rooms for that action.
     */
    public final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String roomId = intent.getStringExtra("roomId");
            NotificationResponse notification = intent.getParcelableExtra("obj");
            // roomId takes precedence over obj when both are present, an intent with neither shows
            // nothing, and a privateRoomId extra is not read here.
            if (roomId != null) {
                showNotification(getString(R.string.new_message), getString(R.string.partner_sent_message),
                        new PartnerRoomClickListener(RegisterPartnerActivity.this, roomId));
            } else if (notification != null) {
                // A notice without an action shows a banner with no click listener; with an
                // action, the listener also gets the whole notification.
                showNotification(notification.getTitle(), notification.getBody(), notification.getAction() == null ? null
                        : new NotificationActionListener(notification.getAction(), RegisterPartnerActivity.this, notification));
            }
        }
    };

    public final RegisterPartnerViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(RegisterPartnerViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_partner);
        RegisterPartnerViewModel model = getViewModel();
        // Bound to the activity lifecycle: updates arrive only while the activity is started, and
        // the observers are removed on destroy.
        model.getRegisterStatus().observe(this, new RegisterStatusObserver<>(this));
        model.userInfo.observe(this, new PartnerInfoObserver<>(this));
        model.message.observe(this, new PartnerMessageObserver<>(this));
        findCachedView(R.id.imgAvatar).setOnClickListener(new RegisterPartnerClickListener(0, this));
        findCachedView(R.id.btnBack).setOnClickListener(new RegisterPartnerClickListener(1, this));
        findCachedView(R.id.btnChat).setOnClickListener(new RegisterPartnerClickListener(2, this));
        findCachedView(R.id.btnRegister).setOnClickListener(new RegisterPartnerClickListener(3, this));
        findCachedView(R.id.btnCall).setOnClickListener(new RegisterPartnerClickListener(4, this));
        findCachedView(R.id.btnReport).setOnClickListener(new RegisterPartnerClickListener(5, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("app.action_notification");
        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps' broadcasts out; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, filter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume; a broadcast sent while the activity is paused
        // is not received here.
        unregisterReceiver(notificationReceiver);
    }

    @Override
    public void onReportSubmitted(String title, String content) {
        RegisterPartnerViewModel model = getViewModel();
        // The Java form of viewModelScope.launch with the default context and start mode; the
        // lambda is the suspend block, and it hands its continuation to reportPartnerCoroutine
        // along with the title and content.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ReportPartnerCoroutineKt.reportPartnerCoroutine(model, title, content, continuation));
    }

    /**
     * Caches each id after its first search; a null result is stored too, but it is searched again
     * on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
