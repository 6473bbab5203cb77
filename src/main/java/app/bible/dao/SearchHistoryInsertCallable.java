package app.bible.dao;

import ajl.com.data.entity.SearchHistoryEntity;

import java.util.concurrent.Callable;

/**
 * Inserts one search history row and returns the id of that row.
 */
public class SearchHistoryInsertCallable implements Callable<Long> {

    public SearchHistoryInsertCallable(SearchHistoryDaoImpl searchhistorydao, SearchHistoryEntity searchHistoryEntity) {
        this.dao = searchhistorydao;
        this.entity = searchHistoryEntity;
    }

    @Override
    public Long call() {
        long rowid = -1;

        dao.database.c();
        try {
            rowid = dao.insertionAdapter.insertAndReturnId(entity);
            // Runs only once the insert has returned. g() in finally runs on both success and
            // failure.
            dao.database.l();
        } finally {
            dao.database.g();
        }
        return rowid;
    }

    public final SearchHistoryDaoImpl dao;
    public final SearchHistoryEntity entity;

}
