/*
 * Runs one UserInfo insert batch inside a single database transaction. UserInfoDao_Impl.insert
 * creates it and passes it to CoroutinesRoom.execute, which calls call().
 */
package app.data.dao;

import com.tortator.ourtalk.model.UserInfo;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertUsersCallable implements Callable<Unit> {
    public final UserInfoDao_Impl dao;
    public final UserInfo[] users;

    public InsertUsersCallable(UserInfoDao_Impl dao, UserInfo[] users) {
        this.dao = dao;
        this.users = users;
    }

    /**
     * The finally block guarantees endTransaction() after beginTransaction() even if insert(users)
     * throws; setTransactionSuccessful() is skipped on that path.
     */
    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();

        Unit result;
        try {
            // Because the adapter uses INSERT OR REPLACE, a user that conflicts with a stored row
            // replaces that row.
            this.dao.__insertionAdapterOfUserInfo.insert(users);
            dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }

        return result;
    }
}
