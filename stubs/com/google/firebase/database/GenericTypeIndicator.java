// Stand-in for Firebase Realtime Database's GenericTypeIndicator (the SDK is not served here): a
// subclass names the generic type that DataSnapshot.getValue reads.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
