package app.realtime.firestore;

import e.r.d.s.l;

/**
 * A utility class that provides an easy way to access a typical Boolean type on database,
 * instead of the convoluted generic type method.
 */
public final class FlagTypeToken extends l<Boolean> {
}
