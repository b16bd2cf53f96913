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
     * If handleMultiple(users) throws, setTransactionSuccessful() is skipped and control goes
     * straight to finally, where endTransaction() still runs; on success setTransactionSuccessful()
     * runs before endTransaction().
     */
    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();

        Unit result;
        try {
            this.dao.__updateAdapterOfUserInfo.handleMultiple(users);
            this.dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }

        return result;
    }
}
