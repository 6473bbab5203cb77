package app.search.history;

import app.bible.dao.SearchHistoryDeleteQueries;
import app.bible.dao.SearchHistoryQueries;

import h.a.z;

import j.v.o_2;

import k.d.c.e.a.b_2;

import n.l_2;
import n.n.d;
import n.n.j.a.e;
import n.n.j.a.h_2;
import n.p.a.p_2;
import n.p.b.j_2;

/**
 * invoke creates a new instance for every call, carrying only the search id and repository, so
 * state never leaks between runs.
 */
@e(c = "ajl.com.bible.ui.searchhistory.SearchRepository$deleteSearch$2", f = "SearchRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteSearchContinuation extends h_2 implements p_2 {
    public final int $searchId;
    public z scope;
    public final SearchRepository this$0;

    public DeleteSearchContinuation(SearchRepository searchRepository, int searchId, d dVar) {
        super(2, dVar);
        this.this$0 = searchRepository;
        this.$searchId = searchId;
    }

    @Override
    public final d<l_2> create(Object $receiver, d<?> $completion) {
        j_2.e($completion, "completion");
        DeleteSearchContinuation deleteSearchContinuation = new DeleteSearchContinuation(this.this$0, this.$searchId, $completion);
        deleteSearchContinuation.scope = (z) $receiver;
        return (d<l_2>) (d) deleteSearchContinuation;
    }

    @Override
    public final Object invoke(Object $receiver, Object dVar) {
        d completion = (d) dVar;
        j_2.e(completion, "completion");
        DeleteSearchContinuation deleteSearchContinuation = new DeleteSearchContinuation(this.this$0, this.$searchId, completion);
        deleteSearchContinuation.scope = (z) $receiver;
        return deleteSearchContinuation.invokeSuspend(l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        b_2.v0($result);
        SearchHistoryQueries searchHistoryDao = this.this$0.searchHistoryDao;
        int searchId = this.$searchId;
        // This cast throws ClassCastException unless the repository's dao is a
        // SearchHistoryDeleteQueries.
        SearchHistoryDeleteQueries queries = (SearchHistoryDeleteQueries) searchHistoryDao;
        queries.db.b();
        j.x.a.f.f statement = queries.deleteStatement.a();
        // This binds the id to the first placeholder. Indexes are 1-based, and the int is widened
        // to long.
        statement.f.bindLong(1, searchId);
        queries.db.c();
        // If statement.a() throws, db.l() is skipped, but db.g() and the release in finally still
        // run.
        try {
            statement.a();
            queries.db.l();
        } finally {
            queries.db.g();
            o_2 deleteStatement = queries.deleteStatement;
            // Hand the shared statement back so it can be reused
            if (statement == deleteStatement.c) {
                deleteStatement.a.set(false);
            }
        }
        return l_2.a;
    }
}
