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
     * The finally block guarantees f() after c() even if g(users) throws; n() is skipped on that
     * path.
     */
    @Override
    public Unit call() throws Exception {
        this.dao.database.c();

        Unit result;
        try {
            this.dao.__insertionAdapterOfUserInfo.g(users);
            dao.database.n();
            result = Unit.INSTANCE;
        } finally {
            dao.database.f();
        }

        return result;
    }
}
