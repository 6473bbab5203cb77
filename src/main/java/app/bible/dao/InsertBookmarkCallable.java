/*
 * Inserts one BookmarkEntity through the VerseDaoImpl insertion adapter inside a transaction on
 * its database, and returns the new row id boxed as a Long, since the raw Callable's result is an
 * Object.
 */
package app.bible.dao;

import ajl.com.data.entity.BookmarkEntity;

import java.util.concurrent.Callable;

public class InsertBookmarkCallable implements Callable {
    public final BookmarkEntity bookmark;
    public final VerseDaoImpl dao;

    public InsertBookmarkCallable(VerseDaoImpl bookmarkDaoImpl, BookmarkEntity bookmarkEntity) {
        this.dao = bookmarkDaoImpl;
        this.bookmark = bookmarkEntity;
    }

    @Override
    public Object call() {
        // setTransactionSuccessful() is reached only if the insert returns, and endTransaction() runs
        // on every exit.
        this.dao.database.beginTransaction();
        try {
            // The adapter returns a primitive id, which is boxed here so call() can return it as
            // Object.
            Long valueOf = Long.valueOf(this.dao.bookmarkInsertionAdapter.insertAndReturnId(this.bookmark));
            this.dao.database.setTransactionSuccessful();
            return valueOf;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
