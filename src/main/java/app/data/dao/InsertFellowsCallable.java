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
     * f() sits in finally, so it runs whether or not g() throws; n() is reached only when g()
     * returns normally.
     */
    @Override
    public Unit call() throws Exception {
        this.dao.database.c();

        Unit result;
        try {
            this.dao.__insertionAdapterOfFellow.g(fellows);
            dao.database.n();
            result = Unit.INSTANCE;
        } finally {
            dao.database.f();
        }

        return result;
    }
}
