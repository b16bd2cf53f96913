/*
 * Only holds the FellowDao passed in and defines no operations of its own.
 */
package app.data.repo;

import app.data.dao.FellowDao;

public final class FellowRepository {

    public final FellowDao fellowDao;

    public FellowRepository(FellowDao dao) {
        fellowDao = dao;
    }
}
