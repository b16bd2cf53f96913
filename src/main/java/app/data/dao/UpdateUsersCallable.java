package app.data.dao;

import com.tortator.ourtalk.model.UserInfo;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateUsersCallable implements Callable<Unit> {
    public final UserInfoDao_Impl dao;
    public final UserInfo[] users;

    public UpdateUsersCallable(UserInfoDao_Impl dao, UserInfo[] users) {
        this.dao = dao;
        this.users = users;
    }

    /**
     * If f(users) throws, n() is skipped and control goes straight to finally, where f() still
     * runs; on success n() runs before f().
     */
    @Override
    public Unit call() throws Exception {
        this.dao.database.c();

        Unit result;
        try {
            this.dao.__updateAdapterOfUserInfo.f(users);
            this.dao.database.n();
            result = Unit.INSTANCE;
        } finally {
            this.dao.database.f();
        }

        return result;
    }
}
