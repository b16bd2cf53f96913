package com.tortator.ourtalk.service;

import android.content.Intent;
import android.util.Log;

import app.messaging2.BaseMessagingService;
import app.messaging.CloudMessagingController;
import app.messaging.TokenUploadCoroutineKt;

import com.tortator.ourtalk.model.response.NotificationResponse;
import com.google.firebase.messaging.RemoteMessage;

import d0.q.c.j;

import e0.a.j0;

public final class MyFirebaseMessagingService extends BaseMessagingService {

    /**
     * Passed as is to TokenUploadCoroutine. Nothing in this class assigns it.
     */
    public CloudMessagingController cloudMessagingController;

    /**
     * A broadcast is sent only when the notification has both a title and a message. Any other
     * message is only logged.
     */
    @Override public void onMessageReceived(RemoteMessage remoteMessage) {
        j.e(remoteMessage, "remoteMessage");
        RemoteMessage.Notification remoteMessageNotification;

        Log.d("TAG","onMessageReceived: Got notify");

        remoteMessageNotification = remoteMessage.getNotification();
        if (remoteMessageNotification != null) {
            j.d(remoteMessageNotification, "it");
            String title = remoteMessageNotification.getTitle();
            String message = remoteMessageNotification.getBody();
            if (title != null && message != null){
            String action = (String) remoteMessage.getData().get("action");
            String roomId = (String) remoteMessage.getData().get("roomId");
            String privateRoomId = (String) remoteMessage.getData().get("privateRoomId");
            Intent intent = new Intent("app.action_notification");
            // roomId takes priority over privateRoomId. The NotificationResponse is attached only
            // when neither id is present, so the receiver gets exactly one of the three extras.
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
        j.e(newToken ,"newToken");
            e.c0.a.a.S(e.c0.a.a.a(j0.b_3), null, 0, (scope, continuation) -> TokenUploadCoroutineKt.tokenUploadCoroutine(cloudMessagingController, newToken, continuation), 3, null);
    }
}
