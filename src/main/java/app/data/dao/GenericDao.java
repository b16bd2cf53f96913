/*
 * Declares batch insert and update over entity arrays, each one a suspending call that takes a
 * Continuation.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GenericDao<T> {

    Object insert(T[] entities, Continuation<? super Unit> continuation);

    Object update(T[] entities, Continuation<? super Unit> continuation);
}
