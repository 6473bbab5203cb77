package app.search.history;

import app.bible.dao.SearchHistoryQueries;

import n.p.b.j_2;

public final class SearchRepository {
    public final SearchHistoryQueries searchHistoryDao;

    /**
     * DeleteSearchContinuation casts this dao to SearchHistoryDeleteQueries.
     */
    public SearchRepository(SearchHistoryQueries searchHistoryDao) {
        j_2.e(searchHistoryDao, "searchHistoryDao");
        this.searchHistoryDao = searchHistoryDao;
    }
}
