/*
 * Holds one non-null BookmarkDao. DeleteBookmarkWork reads it through the bookmarkDao field, and
 * selectNoteDaoDelegate returns the same instance.
 */
package app.bible.ui.bookmark;

import app.bible.dao.BookmarkDao;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkDaoHolder {
    public final BookmarkDao bookmarkDao;

    public BookmarkDaoHolder(BookmarkDao bookmarkDao2) {
        Intrinsics.checkNotNullParameter(bookmarkDao2, "bookmarkDao");
        this.bookmarkDao = bookmarkDao2;
    }

    /** Hands on the DAO to the bookmark queries. */
    public final BookmarkDao selectNoteDaoDelegate() {
        return this.bookmarkDao;
    }
}
