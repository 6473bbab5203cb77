/*
 * Coroutine body that removes one bookmark by id through the BookmarkDaoImpl behind the holder.
 * create and invoke both copy the holder and id into a new instance bound to the supplied
 * continuation and scope; invoke also runs that instance at once. The delete uses the DAO's shared
 * delete statement and runs as one transaction.
 */
package app.bible.ui.bookmark;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.bible.dao.BookmarkDao;
import app.bible.dao.BookmarkDaoImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ajl.com.bible.ui.bookmark.BookmarkRepository$deleteBookmark$2", f = "BookmarkRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteBookmarkWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final BookmarkDaoHolder holder;
    public final int bookmarkId;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        DeleteBookmarkWork work = new DeleteBookmarkWork(this.holder, this.bookmarkId, continuation);
        work.scope = (CoroutineScope) obj;
        return work.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // A failed result passed in on resume is rethrown here, before the database is touched.
        ResultKt.throwOnFailure(obj);
        BookmarkDao bookmarkDao = this.holder.bookmarkDao;
        int id = this.bookmarkId;
        // The holder's DAO must be a BookmarkDaoImpl; any other BookmarkDao makes this cast throw
        // ClassCastException.
        BookmarkDaoImpl daoImpl = (BookmarkDaoImpl) bookmarkDao;
        daoImpl.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = daoImpl.deleteAdapter.acquire();
        // Binds the bookmark id to the delete statement's first placeholder.
        statement.bindLong(1, id);
        daoImpl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only when executeUpdateDelete returns normally. Without this call,
            // endTransaction discards the change.
            daoImpl.database.setTransactionSuccessful();
        } finally {
            // Runs on success and on exception alike: it ends the transaction and hands the
            // statement back so the adapter can reuse it.
            daoImpl.database.endTransaction();
            daoImpl.deleteAdapter.release(statement);
        }
        return Unit.INSTANCE;
    }

    public DeleteBookmarkWork(BookmarkDaoHolder bookmarkDaoHolder, int i, Continuation continuation) {
        super(2, continuation);
        this.holder = bookmarkDaoHolder;
        this.bookmarkId = i;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        DeleteBookmarkWork deleteBookmarkWork = new DeleteBookmarkWork(this.holder, this.bookmarkId, continuation);
        deleteBookmarkWork.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) deleteBookmarkWork;
    }
}
