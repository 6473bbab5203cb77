/*
 * Wraps one non-null DatabaseProvider, which the verse preference deletion reads through bookDao.
 */
package app.bible.ui.book;

import app.bible.dao.DatabaseProvider;

import kotlin.jvm.internal.Intrinsics;

public final class BookDaoHolder {
    public final DatabaseProvider bookDao;

    public BookDaoHolder(DatabaseProvider bookDao) {
        Intrinsics.checkNotNullParameter(bookDao, "bookDao");
        this.bookDao = bookDao;
    }
}
