/*
 * Coroutine body that saves new text for one note: it writes the text into the row with the given
 * id through the repository's note DAO. create and invoke each build a fresh instance carrying the
 * same repository, id and text and record the scope; invokeSuspend then runs the update straight
 * through without suspending and returns Unit.
 */
package app.note.coroutine;

import app.bible.dao.NoteDao;
import app.bible.dao.NoteDaoImpl;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ajl.com.bible.ui.note.NotesRepository$updateNote$2", f = "NotesRepository.kt", l = {}, m = "invokeSuspend")
public final class UpdateNoteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final NotesRepository repository;
    public final int noteId;
    public final String noteText;

    public UpdateNoteCoroutine(final NotesRepository repository, final int noteId, final String noteText, final Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.noteId = noteId;
        this.noteText = noteText;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        final UpdateNoteCoroutine updateNoteCoroutine = new UpdateNoteCoroutine(this.repository, this.noteId, this.noteText, completion);
        updateNoteCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) updateNoteCoroutine;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Continuation completion = (Continuation) o2;
        final UpdateNoteCoroutine updateNoteCoroutine = new UpdateNoteCoroutine(this.repository, this.noteId, this.noteText, completion);
        updateNoteCoroutine.scope = (CoroutineScope) o;
        return updateNoteCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure(o);
        final NoteDao noteDao = this.repository.noteDao;
        final int noteId = this.noteId;
        final String noteText = this.noteText;
        // The cast assumes the DAO is a NoteDaoImpl, whose database and prepared statement are
        // used directly.
        final NoteDaoImpl queries = (NoteDaoImpl) noteDao;
        // Binds the note text and id to the shared statement and executes it inside a transaction.
        queries.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = queries.updateNoteQuery.acquire();
        // Parameter 1 is the text, bound as SQL NULL when the text is null; parameter 2 is the
        // note id.
        if (noteText == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, noteText);
        }
        statement.bindLong(2, noteId);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back.
        queries.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            queries.database.setTransactionSuccessful();
        } finally {
            queries.database.endTransaction();
            // The statement is released in finally so the shared update query can hand it out
            // again even after a failure.
            queries.updateNoteQuery.release(statement);
        }
        return Unit.INSTANCE;
    }
}
