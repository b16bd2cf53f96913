// Stand-in for Firebase Realtime Database's DatabaseError (the SDK is not served here). The
// in-memory database has no rules and no server, so it never cancels a listener with one.
package com.google.firebase.database;

public class DatabaseError {
    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error");
    }
}
