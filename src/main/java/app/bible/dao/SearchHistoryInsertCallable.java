/*
 * Inserts one search history entity through SearchHistoryDaoImpl's adapter inside a transaction on
 * the DAO's database and returns the new row id. The transaction is committed only if the insert
 * returns; otherwise it is rolled back and the exception propagates.
 */
package app.bible.dao;

import ajl.com.data.entity.SearchHistoryEntity;

import java.util.concurrent.Callable;

public class SearchHistoryInsertCallable implements Callable<Long> {

    public SearchHistoryInsertCallable(SearchHistoryDaoImpl searchhistorydao, SearchHistoryEntity searchHistoryEntity) {
        this.dao = searchhistorydao;
        this.entity = searchHistoryEntity;
    }

    @Override
    public Long call() {
        // If the insert throws, the exception leaves the method, so this -1 is not returned on
        // that path.
        long rowid = -1;

        dao.database.beginTransaction();
        try {
            rowid = dao.insertionAdapter.insertAndReturnId(entity);
            // Runs only once the insert has returned. endTransaction() in finally runs on both
            // success and failure.
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return rowid;
    }

    /**
     * The DAO supplies both the database for the transaction and the insert adapter.
     */
    public final SearchHistoryDaoImpl dao;
    public final SearchHistoryEntity entity;

}
