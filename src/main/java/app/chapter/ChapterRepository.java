/*
 * Keeps the DatabaseHolder it is given; the Kotlin null check throws at once on null, naming the
 * parameter chapterDao.
 */
package app.chapter;

import app.bible.dao.DatabaseHolder;

/**
 * Holds the chapter data access object.
 */
public final class ChapterRepository {
    public final DatabaseHolder chapterDao;

    public ChapterRepository(DatabaseHolder databaseHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseHolder, "chapterDao");
        this.chapterDao = databaseHolder;
    }

}
