package com.tortator.ourtalk.service;

import android.content.Intent;
import android.util.Log;

import app.messaging2.BaseMessagingService;
import app.messaging.CloudMessagingController;
import app.messaging.TokenUploadCoroutineKt;

import com.tortator.ourtalk.model.response.NotificationResponse;

import d0.q.c.j;

import e.r.d.e0.v;
import e.r.d.e0.w_2;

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
    @Override public void e(w_2 remoteMessage) {
        j.e(remoteMessage, "remoteMessage");
        w_2.b remoteMessageNotification;

        Log.d("TAG","onMessageReceived: Got notify");

        // Builds the notification part from the message bundle when it has not been read yet
        if (remoteMessage.j == null && v.l(remoteMessage.h)) {
            remoteMessage.j = new w_2.b(
                    new v(remoteMessage.h), null);
        }
        remoteMessageNotification = remoteMessage.j;
        if (remoteMessageNotification != null) {
            j.d(remoteMessageNotification, "it");
            String title = remoteMessageNotification.a;
            String message = remoteMessageNotification.b;
            if (title != null && message != null){
            String action = (String) remoteMessage.h1().get("action");
            String roomId = (String) remoteMessage.h1().get("roomId");
            String privateRoomId = (String) remoteMessage.h1().get("privateRoomId");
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
    public void h(String newToken) {
        j.e(newToken ,"newToken");
            e.c0.a.a.S(e.c0.a.a.a(j0.b_3), null, 0, (scope, continuation) -> TokenUploadCoroutineKt.tokenUploadCoroutine(cloudMessagingController, newToken, continuation), 3, null);
    }
}
