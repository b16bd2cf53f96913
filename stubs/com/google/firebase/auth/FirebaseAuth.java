// Stand-in for Firebase Auth's FirebaseAuth (not served here, no network): the signed-in user of
// this install, kept in its preferences; the FirebaseUI stand-in signs it in.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseAuth {
    private final SharedPreferences store;

    private FirebaseAuth(Context context) {
        store = context.getSharedPreferences("com.google.firebase.auth", Context.MODE_PRIVATE);
    }

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth(FirebaseApp.getInstance().getApplicationContext());
    }

    public FirebaseUser getCurrentUser() {
        String uid = store.getString("uid", null);
        return uid == null ? null : new FirebaseUser(uid);
    }

    /** Signs this install's user in: the uid is made once and kept. */
    public void signIn() {
        if (!store.contains("uid")) store.edit().putString("uid", UUID.randomUUID().toString()).commit();
    }
}
