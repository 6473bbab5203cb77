package app.note.coroutine;

import app.bible.dao.NoteDao;
import app.bible.dao.NoteDeleteQueries;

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
 * Each run binds one note id. invoke builds a fresh instance per call, so the id and scope are
 * never shared between runs.
 */
@e(c = "ajl.com.bible.ui.note.NotesRepository$deleteNote$2", f = "NotesRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteNoteContinuation2 extends h_2 implements p_2 {
    public final int $noteId;
    public z scope;
    public final NotesRepository this$0;

    public DeleteNoteContinuation2(NotesRepository notesRepository2, int noteId, d dVar) {
        super(2, dVar);
        this.this$0 = notesRepository2;
        this.$noteId = noteId;
    }

    @Override
    public final d<l_2> create(Object $receiver, d<?> $completion) {
        j_2.e($completion, "completion");
        DeleteNoteContinuation2 deleteNoteContinuation = new DeleteNoteContinuation2(this.this$0, this.$noteId, $completion);
        deleteNoteContinuation.scope = (z) $receiver;
        return (d<l_2>) (d) deleteNoteContinuation;
    }

    @Override
    public final Object invoke(Object $receiver, Object dVar) {
        d completion = (d) dVar;
        j_2.e(completion, "completion");
        DeleteNoteContinuation2 deleteNoteContinuation = new DeleteNoteContinuation2(this.this$0, this.$noteId, completion);
        deleteNoteContinuation.scope = (z) $receiver;
        return deleteNoteContinuation.invokeSuspend(l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        b_2.v0($result);
        NoteDao noteDao = this.this$0.noteDao;
        int noteId = this.$noteId;
        // This cast throws ClassCastException if noteDao is any other NoteDao type.
        NoteDeleteQueries queries = (NoteDeleteQueries) noteDao;
        queries.db.b();
        j.x.a.f.f statement = queries.deleteStatement.a();
        // Parameter indexes start at 1, and the int id is widened to long.
        statement.f.bindLong(1, noteId);
        queries.db.c();
        // db.g() and the release below run even if statement.a() throws, so db.l() is reached only
        // on success.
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
