/*
 * Adds a suspending lookup of one Fellow by numeric id to the generic insert and update contract.
 */
package app.data.dao;

import com.tortator.ourtalk.model.Fellow;

import kotlin.coroutines.Continuation;

public interface FellowDao extends GenericDao<Fellow> {

    Object getFellowById(long id, Continuation<? super Fellow> continuation);

}
