package app.bible.dao;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The query callables read the database through the public field.
 */
public final class SearchHistoryDeleteQueries implements SearchHistoryQueries {
    public final j.v.j_2 database;
    public final j.v.o_2 deleteSearchHistoryQuery;

    public SearchHistoryDeleteQueries(j.v.j_2 database) {
        this.database = database;
        // Allocated and discarded.
        new AtomicBoolean(false);
        // Deletes one search_history row; the id is its only bound parameter.
        this.deleteSearchHistoryQuery = new j.v.o_2(database) {
            @Override
            public String b() {
                return "DELETE FROM search_history WHERE _id = ?";
            }
        };
    }
}
