// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served here): one stable token for
// this install and the topic subscriptions, kept in this install's preferences, where the stand-in
// push HTTP API (PushApiServer) looks up the receivers of a message.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private final Context context;
    private final SharedPreferences store;

    private FirebaseMessaging(Context context) {
        this.context = context;
        this.store = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }

    /** The token is made on the first request; the app's messaging service hears of it in onNewToken. */
    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            String token = storedToken();
            if (token == null) {
                token = UUID.randomUUID().toString();
                store.edit().putString("token", token).commit();
                FirebaseMessagingService.start(context,
                        new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token));
            }
            return Tasks.forResult(token);
        }
    }

    public Task<Void> subscribeToTopic(String topic) {
        return setSubscribed(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return setSubscribed(topic, false);
    }

    private Task<Void> setSubscribed(String topic, boolean subscribed) {
        synchronized (FirebaseMessaging.class) {
            Set<String> topics = new HashSet<>(topics());
            if (subscribed) topics.add(topic); else topics.remove(topic);
            store.edit().putStringSet("topics", topics).commit();
            return Tasks.forResult(null);
        }
    }

    String storedToken() {
        return store.getString("token", null);
    }

    Set<String> topics() {
        return store.getStringSet("topics", Collections.emptySet());
    }

    Context context() {
        return context;
    }
}
