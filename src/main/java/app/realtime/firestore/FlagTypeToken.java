package app.realtime.firestore;

import com.google.firebase.database.GenericTypeIndicator;

/**
 * A utility class that provides an easy way to access a typical Boolean type on database,
 * instead of the convoluted generic type method.
 */
public final class FlagTypeToken extends GenericTypeIndicator<Boolean> {
}
