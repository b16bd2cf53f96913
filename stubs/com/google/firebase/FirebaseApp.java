// Stand-in for Firebase's FirebaseApp (firebase-common, not served here): holds the application
// context for the other Firebase stand-ins and, as the real one starts its components, starts the
// stand-in push HTTP API of this machine.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.messaging.PushApiServer;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        PushApiServer.start(instance.applicationContext);
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
