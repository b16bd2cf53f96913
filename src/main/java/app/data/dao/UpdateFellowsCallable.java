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
     * Same ordering as the insert callable: c() first, n() only after f(fellows) returns without
     * throwing, and the no-argument f() always last.
     */
    @Override
    public Unit call() throws Exception {
        dao.database.c();

        Unit result;
        try {
            this.dao.__updateAdapterOfFellow.f(fellows);
            this.dao.database.n();
            result = Unit.INSTANCE;
        } finally {
            this.dao.database.f();
        }

        return result;
    }
}
