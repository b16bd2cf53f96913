// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served here): a Service
// that hands each message the stand-in push HTTP API delivers to onMessageReceived, and a new
// token to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** The action the app's messaging service declares in the manifest. */
    static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /** Starts the app's messaging service (the one declaring ACTION_MESSAGE) with the intent. */
    static void start(Context context, Intent intent) {
        ResolveInfo service = context.getPackageManager().resolveService(
                new Intent(ACTION_MESSAGE).setPackage(context.getPackageName()), 0);
        if (service != null) {
            context.startService(intent.setClassName(context, service.serviceInfo.name));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
