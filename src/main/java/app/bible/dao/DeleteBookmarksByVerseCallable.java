package app.bible.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteBookmarksByVerseCallable implements Callable {
    public final int verseId;
    public final VerseDaoImpl dao;

    public DeleteBookmarksByVerseCallable(VerseDaoImpl bookmarkDaoImpl, int i) {
        this.dao = bookmarkDaoImpl;
        this.verseId = i;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement statement = this.dao.deleteBookmarksByVerseQuery.acquire();
        // Binding happens before beginTransaction(). If it throws, neither endTransaction() nor
        // the release in finally runs.
        statement.bindLong(1, this.verseId);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // setTransactionSuccessful() runs only after the delete returns. A failed delete skips
            // it, but endTransaction() still runs.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Hand the shared statement back if it is the one just used.
            this.dao.deleteBookmarksByVerseQuery.release(statement);
        }
    }
}
