package app.footnote;

import app.bible.dao.SearchDatabaseHolder;

import n.p.b.j_2;

/**
 * This is for handling the database
 */
public final class FootNoteRepository {

    /**
     * Holds the DAO only and runs no queries itself.
     */
    public final SearchDatabaseHolder footnoteDao;


    public FootNoteRepository(SearchDatabaseHolder footnoteDao) {
        j_2.e(footnoteDao, "footnoteDao");
        this.footnoteDao = footnoteDao;
    }
}
