/*
 * Suspend body that deletes one note by id through the repository's note DAO. create and invoke
 * both build a new instance that carries the same repository and id and store the coroutine scope.
 * invokeSuspend then runs the DAO's prepared delete statement in its own transaction, and it
 * always ends the transaction and hands the statement back.
 */
package app.note.coroutine;

import app.bible.dao.NoteDao;
import app.bible.dao.NoteDaoImpl;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each run binds one note id. invoke builds a fresh instance per call, so the id and scope are
 * never shared between runs.
 */
@DebugMetadata(c = "ajl.com.bible.ui.note.NotesRepository$deleteNote$2", f = "NotesRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteNoteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The id to delete. It is copied into every instance made by create or invoke.
    public final int $noteId;
    // Set from the receiver in create and invoke. invokeSuspend does not read it.
    public CoroutineScope scope;
    public final NotesRepository this$0;

    public DeleteNoteCoroutine(NotesRepository notesRepository2, int noteId, Continuation dVar) {
        super(2, dVar);
        this.this$0 = notesRepository2;
        this.$noteId = noteId;
    }

    // Builds the instance that a coroutine builder starts. A null completion throws before
    // anything is built.
    @Override
    public final Continuation<Unit> create(Object $receiver, Continuation<?> $completion) {
        Intrinsics.checkNotNullParameter($completion, "completion");
        DeleteNoteCoroutine deleteNoteContinuation = new DeleteNoteCoroutine(this.this$0, this.$noteId, $completion);
        deleteNoteContinuation.scope = (CoroutineScope) $receiver;
        return (Continuation<Unit>) (Continuation) deleteNoteContinuation;
    }

    // Runs the delete at once on a new instance and returns Unit. There is no suspension point, so
    // it never returns a suspended marker.
    @Override
    public final Object invoke(Object $receiver, Object dVar) {
        Continuation completion = (Continuation) dVar;
        Intrinsics.checkNotNullParameter(completion, "completion");
        DeleteNoteCoroutine deleteNoteContinuation = new DeleteNoteCoroutine(this.this$0, this.$noteId, completion);
        deleteNoteContinuation.scope = (CoroutineScope) $receiver;
        return deleteNoteContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resume value carries a failure, so the delete does not run after an
        // earlier failure.
        ResultKt.throwOnFailure($result);
        NoteDao noteDao = this.this$0.noteDao;
        int noteId = this.$noteId;
        // This cast throws ClassCastException if noteDao is any other NoteDao type.
        NoteDaoImpl queries = (NoteDaoImpl) noteDao;
        // Room throws here if called inside a suspending transaction, which is not allowed with
        // this blocking call.
        queries.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = queries.deleteNoteQuery.acquire();
        // Parameter indexes start at 1, and the int id is widened to long.
        statement.bindLong(1, noteId);
        // The transaction starts after the id is bound, so a failed bind never leaves a
        // transaction open.
        queries.database.beginTransaction();
        // endTransaction() and the release below run even if the delete throws, so
        // setTransactionSuccessful() is reached only on success.
        try {
            statement.executeUpdateDelete();
            queries.database.setTransactionSuccessful();
        } finally {
            queries.database.endTransaction();
            // Hand the shared statement back so it can be reused
            queries.deleteNoteQuery.release(statement);
        }
        return Unit.INSTANCE;
    }
}
