/*
 * Wraps UserInfoDao for single users and for the user whose id is kept in the preference store,
 * passing each call's Continuation through unchanged.
 */
package app.data.repo;

import com.tortator.ourtalk.model.UserInfo;

import app.data.dao.UserInfoDao;
import app.ui.PreferenceStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class UserRepository {

    public final UserInfoDao userDao;
    public final PreferenceStore preferences;

    public UserRepository(UserInfoDao userDao, PreferenceStore preferences) {
        this.userDao = userDao;
        this.preferences = preferences;
    }

    public final Object insertUser(UserInfo user, Continuation<? super Unit> continuation) {
        Object insert = userDao.insert(new UserInfo[]{user}, continuation);
        // COROUTINE_SUSPENDED means the DAO work is still running and will resume the coroutine
        // later, so the marker is passed up; any other value means the work has finished, and Unit
        // is returned.
        if (insert == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return insert;
        }
        return Unit.INSTANCE;
    }

    public final Object updateUser(UserInfo user, Continuation<? super Unit> continuation) {
        Object update = userDao.update(new UserInfo[]{user}, continuation);
        if (update == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return update;
        }
        return Unit.INSTANCE;
    }

    public final Object getCurrentUser(Continuation<? super UserInfo> continuation) {
        // When the id read here is the empty string, getUserByUid runs uid LIKE '', which matches
        // only a row whose uid is empty.
        String userId = preferences.preferences.getString("cur_us_id", "");
        Intrinsics.checkNotNull(userId);
        return userDao.getUserByUid(userId, continuation);
    }

}
