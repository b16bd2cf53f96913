package app.data.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Methods take arrays, so one call can write several entities together.
 */
public interface GenericDao<T> {

    Object insert(T[] t, Continuation<? super Unit> mContinuation);

    Object update(T[] t, Continuation<? super Unit> mContinuation);
}
