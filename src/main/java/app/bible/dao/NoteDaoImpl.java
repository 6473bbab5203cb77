/*
 * Reads and deletes notes and note folders through Room. The two reads each acquire a pooled
 * query, run it as a cursor and map columns by position into result objects, releasing both in
 * finally. The folder deletes share execute, which binds the id and runs the shared statement in
 * its own transaction. Deleting a folder and deleting its notes are separate calls and separate
 * transactions.
 */
package app.bible.dao;

import ajl.com.data.entity.VerseNoteEntity;
import ajl.com.domain.entities.NoteFolderDisplayEntity;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Four fixed statements over one database. Values bind by position, so callers must bind in the
 * order the placeholders appear.
 */
public final class NoteDaoImpl implements NoteDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteNoteQuery;
    public final SharedSQLiteStatement deleteNotesByFolderQuery;
    public final SharedSQLiteStatement deleteNotesFolderQuery;
    public final SharedSQLiteStatement updateNoteQuery;

    public NoteDaoImpl(RoomDatabase database) {
        this.database = database;
        // Allocated and discarded.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteNoteQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM notes WHERE _id = ?";
            }
        };
        // The new note text binds first and the row id second, unlike the single id of the delete
        // statements.
        this.updateNoteQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE notes SET note= ? WHERE _id = ?";
            }
        };
        // Deletes every note in the folder; a folder id of 0 matches notes left at the column's
        // default.
        this.deleteNotesByFolderQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM notes WHERE folder_id = ?";
            }
        };
        this.deleteNotesFolderQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes only the folder row; its notes remain unless deleteNotesByFolderQuery
                // runs with the same id.
                return "DELETE FROM notes_folder WHERE id = ?";
            }
        };
    }

    /**
     * Every notes folder with its number of notes, by name.
     */
    @Override
    public List<NoteFolderDisplayEntity> getAllNoteFolderQuery() {
        // LEFT JOIN keeps empty folders, and COUNT of notes.folder_id skips the null joined row,
        // so a folder with no notes counts 0, not 1; GROUP BY id keeps same-named folders apart.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT notes_folder.id as _id,notes_folder.foldername as folderName,COUNT(notes.folder_id) as count FROM notes_folder LEFT JOIN notes ON notes.folder_id = notes_folder.id GROUP BY notes_folder.id ORDER BY notes_folder.foldername", 0);
        // Throws if called inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Sized by the row count; indices 0, 1 and 2 follow the select order.
            List<NoteFolderDisplayEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new NoteFolderDisplayEntity(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
            }
            return list;
        } finally {
            cursor.close();
            // Releasing returns the query to Room's pool; it must not be used after this.
            query.release();
        }
    }

    /**
     * The notes of one folder with their verses and book names, newest first.
     */
    @Override
    public List<VerseNoteEntity> getAllNotesByFolderQuery(int folderId) {
        // INNER JOIN drops notes whose verse is missing, while the LEFT JOINs keep notes without a
        // folder or book and leave those names null; descending _id puts the latest insert first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v._id,n._id as note_id,v.testament,bk.book_mal_name,v.book_no,v.chapter,v.actual_chapter_no,v.verse_no,v.verse,v.heading,bk.book_eng_name,n.note,nf.foldername,v.verse_en FROM notes n INNER JOIN verses v ON v._id=n.verse_id LEFT JOIN notes_folder nf ON n.folder_id = nf.id LEFT JOIN books bk ON v.book_no = bk._id WHERE n.folder_id = ? ORDER BY n._id DESC", 1);
        // Placeholders count from 1.
        query.bindLong(1, folderId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<VerseNoteEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the select list exactly: verse _id, note_id, then testament
                // through verse_en.
                list.add(new VerseNoteEntity(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3),
                        cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7), cursor.getString(8),
                        cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteNotesFolderQuery(int folderId) {
        execute(deleteNotesFolderQuery, folderId);
    }

    @Override
    public void deleteNotesByFolderQuery(int folderId) {
        execute(deleteNotesByFolderQuery, folderId);
    }

    /**
     * Runs one of the id statements in a transaction.
     */
    private void execute(SharedSQLiteStatement shared, int id) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        // Every statement here has a single placeholder, so the id always binds at position 1.
        statement.bindLong(1, id);
        // Bound before the transaction opens; if executeUpdateDelete throws, endTransaction rolls
        // the delete back.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released even on failure, so the shared statement is free for the next call.
            shared.release(statement);
        }
    }
}
