/*
 * Reads at most one verse, with its book names, from a one-shot statement into a VerseBookEntity,
 * or gives null when no row comes back. The statement is released in the finally block after the
 * first run, so each instance serves one call and a new query needs a new statement.
 */
package app.bible.dao;

import ajl.com.data.entity.VerseBookEntity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class VerseBookQuery implements Callable<VerseBookEntity> {
    public final VerseDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public VerseBookQuery(VerseDaoImpl bookmarkDaoImpl, RoomSQLiteQuery statement) {
        this.dao = bookmarkDaoImpl;
        this.statement = statement;
    }

    @Override
    public VerseBookEntity call() {
        VerseBookEntity verseBookEntity;
        // false and null: the cursor isn't copied and no cancellation signal is passed.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Every lookup throws when its column is absent, so a missing column fails before the
            // row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int testamentIndex = CursorUtil.getColumnIndexOrThrow(query, "testament");
            int bookIndex = CursorUtil.getColumnIndexOrThrow(query, "book");
            int bookNoIndex = CursorUtil.getColumnIndexOrThrow(query, "book_no");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(query, "chapter");
            int actualChapterNoIndex = CursorUtil.getColumnIndexOrThrow(query, "actual_chapter_no");
            int verseNoIndex = CursorUtil.getColumnIndexOrThrow(query, "verse_no");
            int verseIndex = CursorUtil.getColumnIndexOrThrow(query, "verse");
            int headingIndex = CursorUtil.getColumnIndexOrThrow(query, "heading");
            int verseEnIndex = CursorUtil.getColumnIndexOrThrow(query, "verse_en");
            int bookEngNameIndex = CursorUtil.getColumnIndexOrThrow(query, "book_eng_name");
            int bookMalNameIndex = CursorUtil.getColumnIndexOrThrow(query, "book_mal_name");
            // Only the first row is read; any extra rows are ignored.
            if (query.moveToFirst()) {
                // Numeric columns are checked with isNull first, so a NULL stays null in the
                // entity instead of becoming whatever getInt gives for it; the string columns are
                // read directly.
                Integer id = query.isNull(idIndex) ? null : Integer.valueOf(query.getInt(idIndex));
                String testament = query.getString(testamentIndex);
                String book = query.getString(bookIndex);
                Integer bookNo = query.isNull(bookNoIndex) ? null : Integer.valueOf(query.getInt(bookNoIndex));
                Integer chapter = query.isNull(chapterIndex) ? null : Integer.valueOf(query.getInt(chapterIndex));
                Integer actualChapterNo = query.isNull(actualChapterNoIndex) ? null : Integer.valueOf(query.getInt(actualChapterNoIndex));
                Integer verseNo = query.isNull(verseNoIndex) ? null : Integer.valueOf(query.getInt(verseNoIndex));
                String verse = query.getString(verseIndex);
                String heading = query.getString(headingIndex);
                String verseEn = query.getString(verseEnIndex);
                String bookEngName = query.getString(bookEngNameIndex);
                String bookMalName = query.getString(bookMalNameIndex);
                // The arguments follow the column order of the lookups above.
                verseBookEntity = new VerseBookEntity(id, testament, book, bookNo, chapter, actualChapterNo, verseNo, verse, heading, verseEn, bookEngName, bookMalName);
            } else {
                verseBookEntity = null;
            }
            return verseBookEntity;
        } finally {
            // This runs after the return value is computed, and it closes the cursor before the
            // statement goes back to Room's pool.
            query.close();
            this.statement.release();
        }
    }
}
