/*
 * Keeps the verse_preference table's write statements: an INSERT OR REPLACE adapter for
 * VersePreferenceEntity and a reusable delete keyed by book_id, both compiled against the one
 * RoomDatabase given at construction. deleteVersePreferenceEntity does not run the delete itself;
 * it wraps this object in a BookDaoHolder and hands it with the book id to
 * DeleteVersePreferenceWork.
 */
package app.bible.dao;

import ajl.com.data.entity.VersePreferenceEntity;

import app.bible.ui.book.BookDaoHolder;
import app.bible.ui.book.DeleteVersePreferenceWork;

import kotlin.Unit;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VersePreferenceDaoImpl implements DatabaseProvider {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<VersePreferenceEntity> insertionAdapter;

    public final SharedSQLiteStatement deletionAdapter;

    public VersePreferenceDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<VersePreferenceEntity>(database) {
            public String createQuery() {
                // nullif maps an id of 0 to NULL so a new preference gets an id from the table; a
                // nonzero id replaces that row.
                return "INSERT OR REPLACE INTO `verse_preference` (`id`,`book_id`) VALUES (nullif(?, 0),?)";
            }

            public void bind(SupportSQLiteStatement stmt,
                          VersePreferenceEntity value) {
                stmt.bindLong(1, value.getId());
                // The entity's book number fills the book_id column.
                stmt.bindLong(2, value.getBook_no());
            }
        };
        this.deletionAdapter = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // Matches by book_id, so one execution removes every preference row of that book.
                return "DELETE FROM verse_preference WHERE book_id = ?";
            }
        };

    }

    /** Deletes the preference rows of one book; the work is DeleteVersePreferenceWork. */
    @Override
    public void deleteVersePreferenceEntity(int bookId) {
        // invokeSuspend is called directly on the calling thread with Unit.INSTANCE and a null
        // third constructor argument, not launched in a coroutine scope.
        new DeleteVersePreferenceWork(new BookDaoHolder(this), bookId, null).invokeSuspend(Unit.INSTANCE);
    }
}
