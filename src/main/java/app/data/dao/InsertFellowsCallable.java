package app.data.dao;

import com.tortator.ourtalk.model.Fellow;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertFellowsCallable implements Callable<Unit> {
    public final FellowDao_Impl dao;
    public final Fellow[] fellows;

    public InsertFellowsCallable(FellowDao_Impl dao, Fellow[] fellows) {
        this.dao = dao;
        this.fellows = fellows;
    }

    /**
     * endTransaction() sits in finally, so it runs whether or not insert() throws;
     * setTransactionSuccessful() is reached only when insert() returns normally.
     */
    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();

        Unit result;
        try {
            this.dao.__insertionAdapterOfFellow.insert(fellows);
            dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }

        return result;
    }
}
