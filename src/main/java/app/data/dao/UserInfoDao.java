/*
 * Adds a suspending lookup of one UserInfo by its uid string to the generic contract.
 */
package app.data.dao;

import com.tortator.ourtalk.model.UserInfo;

import kotlin.coroutines.Continuation;

public interface UserInfoDao extends GenericDao<UserInfo> {

    Object getUserByUid(String uid, Continuation<? super UserInfo> continuation);

}
