package app.home;

import app.bible.dao.SearchHistoryDao;

import n.p.b.j_2;

/**
 * This is for handling the database operation
 */
public final class HomeRepository {
    /**
     * Holds the DAO only and runs no queries itself.
     */
    public final SearchHistoryDao homeDao;

    public HomeRepository(SearchHistoryDao homeDao) {
        j_2.e(homeDao, "homeDao");
        this.homeDao = homeDao;
    }
}
