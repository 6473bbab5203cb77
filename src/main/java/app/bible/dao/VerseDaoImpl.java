/*
 * Writes bookmarks, folders, notes and colour tags and reads a random verse. Each insertion
 * adapter pairs an INSERT OR REPLACE with a bind that fills placeholders in column order; insert
 * runs one adapter in a blocking transaction and returns the row id. The delete of a verse's
 * bookmarks and the random verse go through CoroutinesRoom as suspend calls, with the callable or
 * query object doing the work.
 */
package app.bible.dao;

import ajl.com.data.entity.BookmarkEntity;
import ajl.com.data.entity.BookmarkFolderEntity;
import ajl.com.data.entity.ColorTagEntity;
import ajl.com.data.entity.NoteEntity;
import ajl.com.data.entity.NotesFolderEntity;
import ajl.com.data.entity.VerseBookEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the insertion adapters and one delete statement over a single database. The callables
 * reach them through these public fields.
 */
public final class VerseDaoImpl implements VerseDao {
    public final EntityInsertionAdapter<BookmarkEntity> bookmarkInsertionAdapter;
    public final EntityInsertionAdapter<BookmarkFolderEntity> bookmarkFolderInsertionAdapter;
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteBookmarksByVerseQuery;
    public final EntityInsertionAdapter<ColorTagEntity> colorTagInsertionAdapter;
    public final EntityInsertionAdapter<NoteEntity> noteInsertionAdapter;
    public final EntityInsertionAdapter<NotesFolderEntity> notesFolderInsertionAdapter;

    public VerseDaoImpl(RoomDatabase database) {
        this.database = database;
        // Raw adapter: bind receives Object and casts, so a value of the wrong type fails with
        // ClassCastException.
        this.bookmarkInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                BookmarkEntity entity = (BookmarkEntity) value;
                // Position 1 feeds nullif(?, 0). An id of 0 inserts with no explicit key; a
                // nonzero id such as 12 makes OR REPLACE overwrite row 12.
                statement.bindLong(1, entity.get_id());
                // verse_id is UNIQUE in bookmarks, so bookmarking verse 40 again replaces its
                // earlier row, taking the new time and folder and, with _id 0, a new id.
                statement.bindLong(2, entity.getVerse_id());
                statement.bindLong(3, entity.getAddedon());
                statement.bindLong(4, entity.getFolder_id());
            }

            @Override
            public String createQuery() {
                // OR REPLACE also deletes any existing row that clashes on a unique constraint,
                // not only on _id.
                return "INSERT OR REPLACE INTO `bookmarks` (`_id`,`verse_id`,`addedon`,`folder_id`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.bookmarkFolderInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                BookmarkFolderEntity entity = (BookmarkFolderEntity) value;
                // An id of 0 becomes null through nullif, so SQLite assigns the next id; folders
                // have no other unique column, so only a matching nonzero id replaces a row.
                statement.bindLong(1, entity.getId());
                // A null folder name must go through bindNull; bindString does not accept null.
                if (entity.getFoldername() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFoldername());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bookmark_folder` (`id`,`foldername`) VALUES (nullif(?, 0),?)";
            }
        };
        this.notesFolderInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                NotesFolderEntity entity = (NotesFolderEntity) value;
                // Same id rule as bookmark folders: 0 adds a folder, a nonzero id rewrites that
                // row.
                statement.bindLong(1, entity.getId());
                if (entity.getFoldername() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFoldername());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `notes_folder` (`id`,`foldername`) VALUES (nullif(?, 0),?)";
            }
        };
        this.noteInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                NoteEntity entity = (NoteEntity) value;
                // Bind positions match the column list: _id, verse_id, note, folder_id.
                statement.bindLong(1, entity.get_id());
                // notes.verse_id is not unique, so one verse can hold many notes.
                statement.bindLong(2, entity.getVerse_id());
                if (entity.getNote() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNote());
                }
                statement.bindLong(4, entity.getFolder_id());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `notes` (`_id`,`verse_id`,`note`,`folder_id`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.colorTagInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                ColorTagEntity entity = (ColorTagEntity) value;
                statement.bindLong(1, entity.get_id());
                // getColorTag fills color_tag and getVerseId fills verseid; the entity names
                // differ from the columns.
                statement.bindLong(2, entity.getColorTag());
                // verseid is UNIQUE, so tagging verse 5 again while its row 3 exists, with _id 0,
                // deletes row 3 and inserts a new row: a verse keeps one tag.
                statement.bindLong(3, entity.getVerseId());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tags` (`_id`,`color_tag`,`verseid`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.deleteBookmarksByVerseQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every bookmark of the verse, whatever its folder_id.
                return "DELETE FROM bookmarks WHERE verse_id = ?";
            }
        };
    }

    @Override
    public Object deleteByVerse(int verseId, Continuation<? super Unit> continuation) {
        // true runs the callable inside a transaction; the return value is the result or the
        // coroutine suspension marker.
        return CoroutinesRoom.execute(database, true, new DeleteBookmarksByVerseCallable(this, verseId), continuation);
    }

    @Override
    public long insertNote(NoteEntity note) {
        // Returns the row id of the inserted note; a nonzero _id returns that same id after
        // replacing.
        return insert(noteInsertionAdapter, note);
    }

    @Override
    public long insertColorTag(ColorTagEntity colorTag) {
        return insert(colorTagInsertionAdapter, colorTag);
    }

    @Override
    public long insertNotesFolder(NotesFolderEntity notesFolder) {
        return insert(notesFolderInsertionAdapter, notesFolder);
    }

    /**
     * Inserts in one transaction and returns the new row id.
     */
    private <T> long insert(EntityInsertionAdapter<T> adapter, T entity) {
        // Blocking call: it throws inside a suspending transaction, and a failed insert is rolled
        // back by endTransaction without setTransactionSuccessful.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = adapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * A random verse of any book, with its book's names; null when there are no verses.
     */
    @Override
    public Object getRandomVerse(Continuation<? super VerseBookEntity> continuation) {
        // ORDER BY RANDOM() sorts the whole verses table to keep one row; the LEFT JOIN keeps a
        // verse whose book is missing, with null names.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT verses.*,books.book_eng_name,books.book_mal_name FROM verses LEFT JOIN books ON books._id=verses.book_no ORDER BY RANDOM() LIMIT 1", 0);
        // false: the read runs without a transaction.
        return CoroutinesRoom.execute(database, false, new VerseBookQuery(this, query), continuation);
    }
}
