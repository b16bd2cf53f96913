package app.realtime.database;

/**
 * A utility class that provides an easy way to access a typical Boolean type on database,
 * instead of the convoluted generic type method.
 */
public final class BooleanTypeToken extends com.google.firebase.database.GenericTypeIndicator<Boolean> {
}
