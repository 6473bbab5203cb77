/*
 * Coroutine body that deletes one verse preference row by its id. invoke and create each build a
 * fresh instance that carries the same holder and id, plus the given continuation and scope;
 * invoke then runs invokeSuspend straight away. invokeSuspend reaches the DAO behind the holder
 * and runs its deletion statement inside a single database transaction.
 */
package app.bible.ui.book;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.bible.dao.DatabaseProvider;
import app.bible.dao.VersePreferenceDaoImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ajl.com.bible.ui.book.BooksRepository$deleteVersePreference$2", f = "BooksRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteVersePreferenceWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final BookDaoHolder holder;
    public final int preferenceId;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        DeleteVersePreferenceWork work = new DeleteVersePreferenceWork(this.holder, this.preferenceId, continuation);
        work.scope = (CoroutineScope) obj;
        return work.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result passed in on resume, before any database work starts.
        ResultKt.throwOnFailure(obj);
        DatabaseProvider bookDao = this.holder.bookDao;
        int id = this.preferenceId;
        // The holder's provider must be a VersePreferenceDaoImpl, or this cast throws
        // ClassCastException.
        VersePreferenceDaoImpl daoImpl = (VersePreferenceDaoImpl) bookDao;
        daoImpl.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = daoImpl.deletionAdapter.acquire();
        // Index 1 is the statement's first placeholder, and it receives the preference id.
        statement.bindLong(1, id);
        daoImpl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marking the transaction successful before endTransaction commits the delete. If
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
            // back.
            daoImpl.database.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction and returns the statement to the adapter for
            // reuse, whether or not the delete threw.
            daoImpl.database.endTransaction();
            daoImpl.deletionAdapter.release(statement);
        }
        return Unit.INSTANCE;
    }

    public DeleteVersePreferenceWork(BookDaoHolder bookDaoHolder, int i, Continuation continuation) {
        super(2, continuation);
        this.holder = bookDaoHolder;
        this.preferenceId = i;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        DeleteVersePreferenceWork bookDeleteRepository2 = new DeleteVersePreferenceWork(this.holder, this.preferenceId, continuation);
        bookDeleteRepository2.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) bookDeleteRepository2;
    }
}
