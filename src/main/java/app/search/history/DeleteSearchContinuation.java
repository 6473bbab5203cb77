/*
 * Runs the body of SearchRepository.deleteSearch, deleting one search history row by id through
 * the DAO's shared delete statement inside a database transaction. create and invoke each build a
 * fresh copy that carries the repository and id and takes its scope from the receiver; invoke then
 * calls invokeSuspend at once. invokeSuspend never suspends and returns Unit once the delete has
 * committed, or else throws.
 */
package app.search.history;

import app.bible.dao.SearchHistoryDeleteQueries;
import app.bible.dao.SearchHistoryQueries;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ajl.com.bible.ui.searchhistory.SearchRepository$deleteSearch$2", f = "SearchRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteSearchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $searchId;
    public CoroutineScope scope;
    public final SearchRepository this$0;

    public DeleteSearchContinuation(SearchRepository searchRepository, int searchId, Continuation dVar) {
        super(2, dVar);
        this.this$0 = searchRepository;
        this.$searchId = searchId;
    }

    @Override
    public final Continuation<Unit> create(Object $receiver, Continuation<?> $completion) {
        Intrinsics.checkNotNullParameter($completion, "completion");
        DeleteSearchContinuation deleteSearchContinuation = new DeleteSearchContinuation(this.this$0, this.$searchId, $completion);
        deleteSearchContinuation.scope = (CoroutineScope) $receiver;
        return (Continuation<Unit>) (Continuation) deleteSearchContinuation;
    }

    @Override
    public final Object invoke(Object $receiver, Object dVar) {
        Continuation completion = (Continuation) dVar;
        Intrinsics.checkNotNullParameter(completion, "completion");
        DeleteSearchContinuation deleteSearchContinuation = new DeleteSearchContinuation(this.this$0, this.$searchId, completion);
        deleteSearchContinuation.scope = (CoroutineScope) $receiver;
        return deleteSearchContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // If the value this resumed with is a failure, it is rethrown here before any database
        // work.
        ResultKt.throwOnFailure($result);
        SearchHistoryQueries searchHistoryDao = this.this$0.searchHistoryDao;
        int searchId = this.$searchId;
        // The cast assumes the DAO is a SearchHistoryDeleteQueries; any other implementation fails
        // here with ClassCastException.
        SearchHistoryDeleteQueries queries = (SearchHistoryDeleteQueries) searchHistoryDao;
        // Room's check that throws if the current thread is already inside a suspending
        // transaction.
        queries.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = queries.deleteSearchHistoryQuery.acquire();
        // The id is bound to the first placeholder of the delete statement.
        statement.bindLong(1, searchId);
        queries.database.beginTransaction();
        // If executeUpdateDelete() throws, setTransactionSuccessful() is skipped, but endTransaction()
        // and the release in finally still run.
        try {
            // The count of affected rows is discarded, so an id that matches no row deletes
            // nothing and raises no error.
            statement.executeUpdateDelete();
            queries.database.setTransactionSuccessful();
        } finally {
            queries.database.endTransaction();
            // Hand the shared statement back so it can be reused
            queries.deleteSearchHistoryQuery.release(statement);
        }
        return Unit.INSTANCE;
    }
}
