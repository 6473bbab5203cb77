/*
 * Supplies the bookmark list as a Room-backed Flow and holds a reusable statement for deleting
 * bookmarks. getBookmarks builds one join over bookmarks, verses, notes, footnotes and books,
 * wraps it in a BookmarksQueryCallable and hands both to CoroutinesRoom.createFlow, which runs the
 * callable again whenever one of the listed tables changes. Each run opens a cursor on the shared
 * RoomDatabase, maps every row into a VerseBookmarkEntity and closes the cursor. The pooled query
 * object lives as long as the callable and is released only when that callable is finalized.
 */
package app.bible.dao;

import ajl.com.data.entity.VerseBookmarkEntity;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;

public final class BookmarkDaoImpl implements BookmarkDao {
    /**
     * Used by the flow's callable for every query and by deleteAdapter, which compiles its
     * statement against it.
     */
    public final RoomDatabase database;

    /**
     * Compiled once and reused; its single placeholder takes a bookmark _id, and each execution
     * deletes the bookmarks rows whose _id equals the bound value.
     */
    public final SharedSQLiteStatement deleteAdapter;


    public BookmarkDaoImpl(final RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM bookmarks WHERE _id = ?";
            }
        };
        new AtomicBoolean(false);

    }

    /**
     * Runs the bookmark join once per call; the flow calls it again after each invalidation of a
     * watched table, so one query object serves every run.
     */
    class BookmarksQueryCallable implements Callable<List<VerseBookmarkEntity>> {

        BookmarksQueryCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public List<VerseBookmarkEntity> call() {
            List<VerseBookmarkEntity> bookmarkEntityList = null;
            // The cursor opened here must reach the close in the finally block below, or it stays
            // open.
            Cursor _cursor = DBUtil.query(database, query, false, null);
            try {

                // Column positions are looked up by name once, before the loop; a column missing
                // from the result throws here, before any row is read. "_id" is the verse id
                // because the SQL renames the bookmark's own _id to bookmark_id.
                final int id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                final int testament = CursorUtil.getColumnIndexOrThrow(_cursor, "testament");
                final int book = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
                final int bookNo = CursorUtil.getColumnIndexOrThrow(_cursor, "book_no");
                final int chapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
                final int actualChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_chapter_no");
                final int verseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_no");
                final int verse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
                final int heading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
                final int verseEn = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_en");
                final int bookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
                final int bookmarkedverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
                final int addedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedon");
                final int noted = CursorUtil.getColumnIndexOrThrow(_cursor, "noted");
                final int hasFootnote = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFootnote");
                final int bookEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_eng_name");
                final int bookMalName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_mal_name");

                // Presized to the row count; with no rows the result is an empty list, not null.
                bookmarkEntityList = new ArrayList<VerseBookmarkEntity>(_cursor.getCount());
                VerseBookmarkEntity _item;
                while (_cursor.moveToNext()) {

                    final int _tmpId = _cursor.getInt(id);
                    final String _tmpTestament = _cursor.getString(testament);
                    final String _tmpTestament_book = _cursor.getString(book);
                    // book_no, chapter, verse_no and addedon go through isNull so a NULL stays
                    // null in the entity instead of becoming 0.
                    final Integer _tmpbook_no;
                    if (_cursor.isNull(bookNo)) {
                        _tmpbook_no = null;
                    } else {
                        _tmpbook_no = _cursor.getInt(bookNo);
                    }
                    final Integer _tmpChapter;
                    if (_cursor.isNull(chapter)) {
                        _tmpChapter = null;
                    } else {
                        _tmpChapter = _cursor.getInt(chapter);
                    }

                    final int _tmpActual_chapter_no = _cursor.getInt(actualChapterNo);
                    final Integer _tmpVerse_no;
                    if (_cursor.isNull(verseNo)) {
                        _tmpVerse_no = null;
                    } else {
                        _tmpVerse_no = _cursor.getInt(verseNo);
                    }

                    final String _tmpVerse = _cursor.getString(verse);
                    final String _tmpHeading = _cursor.getString(heading);
                    // The query selects no folder name or color tag, so these two entity fields
                    // are null on every row.
                    final String _tmpFolderName = null;
                    final Integer _tmpbrowserColorTag = null;
                    final String _tmpVerse_en = _cursor.getString(verseEn);
                    final int _tmpBookmarkId = _cursor.getInt(bookmarkId);
                    final int _tmpBookmarkedVerseId = _cursor.getInt(bookmarkedverseId);
                    final Long _tmpAddedOn;
                    if (_cursor.isNull(addedOn)) {
                        _tmpAddedOn = null;
                    } else {
                        _tmpAddedOn = _cursor.getLong(addedOn);
                    }
                    // noted and hasFootnote hold the matched verse_id, or NULL when the LEFT JOIN
                    // finds no note or footnote; both are read with getInt without an isNull test.
                    final int _tmpNoted = _cursor.getInt(noted);
                    final int _tmpHasFootNote = _cursor.getInt(hasFootnote);
                    final String _tmpBookEngName = _cursor.getString(bookEngName);
                    final String _tmpBookMaLName = _cursor.getString(bookMalName);

                    // Argument order differs from the read order above: ids and the two flags come
                    // before testament. When adding a column, follow the entity constructor's
                    // positions, not the cursor order.
                    _item = new VerseBookmarkEntity(
                            _tmpId, _tmpBookmarkId, _tmpBookmarkedVerseId, _tmpHasFootNote, _tmpNoted, _tmpTestament,
                            _tmpTestament_book, _tmpbook_no, _tmpChapter, _tmpActual_chapter_no, _tmpVerse_no,
                            _tmpVerse, _tmpHeading, _tmpFolderName, _tmpbrowserColorTag,
                            _tmpVerse_en, _tmpAddedOn, _tmpBookEngName, _tmpBookMaLName);

                    bookmarkEntityList.add(_item);
                }
            } finally {
                // Reached both on success and when a lookup or read throws.
                _cursor.close();
            }
            return bookmarkEntityList;
        }

        @Override
        public void finalize() {
            // Released here, not at the end of call, because every rerun of the flow reuses this
            // query.
            query.release();
        }

        private final RoomSQLiteQuery query;
    }

    public Flow<List<VerseBookmarkEntity>> getBookmarks() {

        // INNER JOIN drops bookmarks whose verse_id matches no verses row; the LEFT JOINs keep a
        // bookmark with no note, footnote or book, and a verse with two notes rows yields two
        // result rows for one bookmark. ORDER BY b._id DESC puts the highest bookmark id first:
        // ids 3, 7, 5 come out 7, 5, 3.
        String query = "SELECT v.*,b._id as bookmark_id,b.verse_id as bookmarked,b.addedon,n.verse_id as " +
                "noted,f.verse_id as hasFootnote,bk.book_eng_name, bk.book_mal_name " +
                "  FROM bookmarks b INNER JOIN  " +
                "verses v ON  v._id=b.verse_id LEFT JOIN notes n ON v._id=n.verse_id " +
                "LEFT JOIN footnotes f ON v._id=f.verse_id LEFT JOIN books bk ON v.book_no = bk._id ORDER BY b._id DESC";

        // The SQL has no placeholders, hence zero bind arguments.
        final RoomSQLiteQuery query_js = RoomSQLiteQuery.acquire(query, 0);

        // false keeps the callable outside a transaction. The table list must name every joined
        // table, or edits to a table left out would not make the flow emit a new list.
        return CoroutinesRoom.createFlow(database,false, new String[]{"bookmarks","verses","notes","footnotes","books"}
        ,new BookmarksQueryCallable(query_js));

    }
}
