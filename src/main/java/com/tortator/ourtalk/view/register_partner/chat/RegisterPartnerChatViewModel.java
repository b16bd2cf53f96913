/*
 * Holds the state of one partner chat: the room id set by the activity, the chat adapter and
 * partner profile exposed as LiveData, and the data sources passed in at construction. Each
 * LiveData is the read-only view of a MutableLiveData kept beside it, so only code holding the
 * mutable field can publish values.
 */
package com.tortator.ourtalk.view.register_partner.chat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortator.ourtalk.model.UserSimple;


import app.data.repo.UserRepository;
import app.realtime.firestore.UserFirestoreDatabase;
import app.messaging.CloudMessagingController;
import app.realtime.database.ChatRefs;
import app.ui.base.BaseViewModel;
import app.chat.partner.ChatAdapter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RegisterPartnerChatViewModel extends BaseViewModel {
    public final UserRepository userInfoController;
    public final ChatRefs chatRealtimeDatabase;
    public final CloudMessagingController cloudMessagingController;
    public final UserFirestoreDatabase userFirestoreDatabase;
    public final MutableLiveData<ChatAdapter> mutableChatState;
    public final LiveData<ChatAdapter> chatState;
    public final MutableLiveData<UserSimple> mutablePartner;
    public final LiveData<UserSimple> partner;
    public ChatAdapter pendingState;
    /**
     * Null until the activity assigns it in onCreate; read it through getRoomId.
     */
    public String roomId;

    // The room id holds two user ids joined by "_"; returns the one that is not userId.
    public final String getOtherUserId(String roomId, String userId) {
        // Example: roomId "a_b" with userId "a" gives "b"; userId "b" gives "a"; a userId matching
        // neither gives "a". With no "_" the list has one entry, so a userId equal to the whole id
        // makes get(1) throw IndexOutOfBoundsException.
        List list = StringsKt.split(roomId, new String[]{"_"}, false, 0);
        return (String) (!Intrinsics.areEqual(list.get(0), userId) ? list.get(0) : list.get(1));
    }

    public final String getRoomId() {
        String id = this.roomId;
        if (id != null) {
            return id;
        }
        // Throws UninitializedPropertyAccessException when roomId has not been set, so the
        // following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("roomId");
        throw null;
    }

    public RegisterPartnerChatViewModel(UserRepository userRepository, ChatRefs chatRefs, CloudMessagingController cloudMessagingController, UserFirestoreDatabase userFirestoreDatabase) {
        // The null checks run before any field is set, so a missing dependency fails construction.
        Intrinsics.checkNotNullParameter(userRepository, "userInfoController");
        Intrinsics.checkNotNullParameter(chatRefs, "chatRealtimeDatabase");
        Intrinsics.checkNotNullParameter(cloudMessagingController, "cloudMessagingController");
        Intrinsics.checkNotNullParameter(userFirestoreDatabase, "userFirestoreDatabase");
        this.userInfoController = userRepository;
        this.chatRealtimeDatabase = chatRefs;
        this.cloudMessagingController = cloudMessagingController;
        this.userFirestoreDatabase = userFirestoreDatabase;
        this.mutableChatState = new MutableLiveData<>();
        this.chatState = this.mutableChatState;
        this.mutablePartner = new MutableLiveData<>();
        this.partner = this.mutablePartner;
    }
}
