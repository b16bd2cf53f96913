package app.data.dao;

import com.tortator.ourtalk.model.Fellow;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateFellowsCallable implements Callable<Unit> {
    public final FellowDao_Impl dao;
    public final Fellow[] fellows;

    public UpdateFellowsCallable(FellowDao_Impl dao, Fellow[] fellows) {
        this.dao = dao;
        this.fellows = fellows;
    }

    /**
     * Same ordering as the insert callable: beginTransaction() first, setTransactionSuccessful()
     * only after handleMultiple(fellows) returns without throwing, and endTransaction() always last.
     */
    @Override
    public Unit call() throws Exception {
        dao.database.beginTransaction();

        Unit result;
        try {
            this.dao.__updateAdapterOfFellow.handleMultiple(fellows);
            this.dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }

        return result;
    }
}
