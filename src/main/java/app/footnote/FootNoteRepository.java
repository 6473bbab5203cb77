/*
 * Keeps a non-null SearchDatabaseHolder for footnote work; the constructor throws on null, and no
 * queries are defined here.
 */
package app.footnote;

import app.bible.dao.SearchDatabaseHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is for handling the database
 */
public final class FootNoteRepository {

    public final SearchDatabaseHolder footnoteDao;


    public FootNoteRepository(SearchDatabaseHolder footnoteDao) {
        Intrinsics.checkNotNullParameter(footnoteDao, "footnoteDao");
        this.footnoteDao = footnoteDao;
    }
}
