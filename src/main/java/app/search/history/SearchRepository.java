/*
 * Wraps the search history DAO and exposes deletion as a suspending call.
 */
package app.search.history;

import app.bible.dao.SearchHistoryQueries;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class SearchRepository {
    public final SearchHistoryQueries searchHistoryDao;

    public SearchRepository(SearchHistoryQueries searchHistoryDao) {
        Intrinsics.checkNotNullParameter(searchHistoryDao, "searchHistoryDao");
        this.searchHistoryDao = searchHistoryDao;
    }

    /**
     * Deletes one search_history row on the IO dispatcher; the work is DeleteSearchContinuation.
     */
    public final Object deleteSearch(int searchId, Continuation $completion) {
        // The lambda passed to withContext takes a null continuation; withContext builds the
        // running copy through create with the real completion.
        return BuildersKt.withContext(Dispatchers.getIO(), new DeleteSearchContinuation(this, searchId, null), $completion);
    }
}
