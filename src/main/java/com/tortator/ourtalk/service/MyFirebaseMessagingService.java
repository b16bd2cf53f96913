/*
 * Firebase Cloud Messaging service that turns incoming notifications into an in-app broadcast and
 * uploads refreshed push tokens. onMessageReceived reads the notification title and body, plus
 * routing keys from the data payload, and sends one broadcast with action app.action_notification.
 * onNewToken passes the new token and cloudMessagingController to tokenUploadCoroutine on the IO
 * dispatcher.
 */
package com.tortator.ourtalk.service;

import android.content.Intent;
import android.util.Log;

import app.messaging.BaseMessagingService;
import app.messaging.CloudMessagingController;
import app.messaging.TokenUploadCoroutineKt;

import com.tortator.ourtalk.model.response.NotificationResponse;
import com.google.firebase.messaging.RemoteMessage;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;



public final class MyFirebaseMessagingService extends BaseMessagingService {

    public CloudMessagingController cloudMessagingController;

    @Override public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        RemoteMessage.Notification notification;

        Log.d("TAG","onMessageReceived: Got notify");

        notification = remoteMessage.getNotification();
        // Messages without a notification part, such as data-only messages, are dropped. So are
        // notifications that lack a title or a body.
        if (notification != null) {
            Intrinsics.checkNotNullExpressionValue(notification, "it");
            String title = notification.getTitle();
            String message = notification.getBody();
            if (title != null && message != null){
            String action = remoteMessage.getData().get("action");
            String roomId = remoteMessage.getData().get("roomId");
            String privateRoomId = remoteMessage.getData().get("privateRoomId");
            Intent intent = new Intent("app.action_notification");
            // Only one extra is set, in priority order: roomId, else privateRoomId, else a
            // NotificationResponse with title, body and action. For example, a payload carrying
            // both roomId and privateRoomId sends only roomId.
            if (roomId != null){
                intent.putExtra("roomId", roomId);
            }else if (privateRoomId != null){
                intent.putExtra("privateRoomId", privateRoomId);
            }else {
                intent.putExtra("obj", new NotificationResponse(title, message, action));
            }
            sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onNewToken(String newToken) {
        Intrinsics.checkNotNullParameter(newToken ,"newToken");
            // A new scope is built on each call, so the upload is not tied to the service
            // lifecycle and keeps running after this method returns.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TokenUploadCoroutineKt.tokenUploadCoroutine(cloudMessagingController, newToken, continuation));
    }
}
