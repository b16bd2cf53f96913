/*
 * Opens a partner chat for the room id passed in the launching intent, and closes at once when
 * none is given. onCreate stores the id on the shared view model and starts two coroutines in the
 * view model's scope. It then wires the message field, the two LiveData streams and the back and
 * send buttons. The view model is created lazily from this activity's store, and views are looked
 * up through a per-activity id cache.
 */
package com.tortator.ourtalk.view.register_partner.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelLazy;

import com.tortator.ourtalk.R;


import app.chat.partner.ChatMessagesObserver;
import app.chat.partner.CurrentMessageCoroutineKt;
import app.chat.partner.PartnerChatBase;
import app.chat.partner.PartnerProfileObserver;
import app.chat.partner.SendButtonWatcher;
import app.chat.partner.SetRoomIdCoroutineKt;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegisterPartnerChatActivity extends PartnerChatBase {
    /**
     * Resolved on the first getValue call using the store and factory getters; later calls return
     * the same instance held in this activity's ViewModelStore.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RegisterPartnerChatViewModel.class),
        new ViewModelStoreGetter(this),
        new DefaultFactoryGetter(this)
    );
    /**
     * Created on first use by findCachedViewById; maps each view id to the view found for it.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_partner_chat);
        Intent intent = getIntent();
        if (intent != null) {
            String roomId = intent.getStringExtra("roomId");
            if (roomId != null) {
                RegisterPartnerChatViewModel roomModel = getViewModel();
                Intrinsics.checkNotNullExpressionValue(roomId, "it");
                Objects.requireNonNull(roomModel);
                Intrinsics.checkNotNullParameter(roomId, "roomId");
                // Set before either coroutine is launched; until this assignment runs, getRoomId
                // throws.
                roomModel.roomId = roomId;
                BuildersKt.launch(ViewModelKt.getViewModelScope(roomModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SetRoomIdCoroutineKt.setRoomIdCoroutine(roomModel, roomId, continuation));
                RegisterPartnerChatViewModel messageModel = getViewModel();
                Objects.requireNonNull(messageModel);
                BuildersKt.launch(ViewModelKt.getViewModelScope(messageModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CurrentMessageCoroutineKt.currentMessageCoroutine(messageModel, continuation));
                AppCompatEditText edtMessage = (AppCompatEditText) findCachedViewById(R.id.edtMessage);
                Intrinsics.checkNotNullExpressionValue(edtMessage, "edtMessage");
                edtMessage.addTextChangedListener(new SendButtonWatcher(this));
                RegisterPartnerChatViewModel viewModel = getViewModel();

                // Both observers are bound to this activity's lifecycle, so they stop receiving
                // values once it is destroyed.
                viewModel.chatState.observe(this, new ChatMessagesObserver<>(this));
                viewModel.partner.observe(this, new PartnerProfileObserver<>(this));
                AppCompatImageView btnSendMessage = (AppCompatImageView) findCachedViewById(R.id.btnSendMessage);
                Intrinsics.checkNotNullExpressionValue(btnSendMessage, "btnSendMessage");
                // Send starts disabled each time the screen is created.
                btnSendMessage.setEnabled(false);
                ((AppCompatImageView) findCachedViewById(R.id.btnBack)).setOnClickListener(new ChatSendClickListener(0, this));
                ((AppCompatImageView) findCachedViewById(R.id.btnSendMessage)).setOnClickListener(new ChatSendClickListener(1, this));
                return;
            }
        }
        // Reached when there is no intent or no roomId extra; the screen does not run without a
        // room.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back routes to the partner registration screen through the navigator and then closes
        // this one, instead of using the default back behaviour.
        getNavigator().openRegisterPartner();
        finish();
    }

    public final RegisterPartnerChatViewModel getViewModel() {
        return (RegisterPartnerChatViewModel) this.viewModel.getValue();
    }

    /**
     * Returns a view by id, caching each lookup. A null result is stored too, but because get also
     * yields null for it, the next call searches again with findViewById.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), found);
        return found;
    }
}
