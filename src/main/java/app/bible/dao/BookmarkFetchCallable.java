/*
 * Loads bookmarks with their verse, note, footnote and book data as VerseBookmarkEntity objects,
 * using a query supplied by the caller and run on the RoomDatabase of the given BookmarkDaoImpl.
 * The query must yield the columns selected by getBookmarks' join in BookmarkDaoImpl, because each
 * column is looked up by name and a missing one throws. Each call opens and closes its own cursor,
 * while the query object stays with the callable until it is finalized, so one instance can be
 * called many times.
 */
package app.bible.dao;

import ajl.com.data.entity.VerseBookmarkEntity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BookmarkFetchCallable implements Callable<List<VerseBookmarkEntity>>{

    /**
     * The DAO is kept only so its database field can be read at call time.
     */
    public BookmarkFetchCallable(BookmarkDaoImpl bookmarkDaoImpl, RoomSQLiteQuery query_js) {
        this.dao = bookmarkDaoImpl;
        this.query = query_js;
    }

    @Override
    public List<VerseBookmarkEntity> call() {
        List<VerseBookmarkEntity> bookmarkEntityList = null;
        // Runs the stored query; the finally block below closes the cursor whatever happens after
        // this line.
        Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {

            // Name-to-index lookups run once per call, not once per row; "_id" is the verse id and
            // "bookmark_id" is the bookmark's.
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

            // Capacity comes from getCount; a query with zero rows returns an empty list.
            bookmarkEntityList = new ArrayList<VerseBookmarkEntity>(_cursor.getCount());
            VerseBookmarkEntity _item;
            while (_cursor.moveToNext()) {

                final int _tmpId = _cursor.getInt(id);
                final String _tmpTestament = _cursor.getString(testament);
                final String _tmpTestament_book = _cursor.getString(book);
                // Nullable integer columns are tested with isNull first, so a NULL book number
                // becomes null rather than 0.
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

                // actual_chapter_no, both bookmark ids and the noted and hasFootnote values are
                // read as plain ints, with no null test.
                final int _tmpActual_chapter_no = _cursor.getInt(actualChapterNo);
                final Integer _tmpVerse_no;
                if (_cursor.isNull(verseNo)) {
                    _tmpVerse_no = null;
                } else {
                    _tmpVerse_no = _cursor.getInt(verseNo);
                }

                final String _tmpVerse = _cursor.getString(verse);
                final String _tmpHeading = _cursor.getString(heading);
                // No folder or color column is read, so these entity fields are always null from
                // this callable.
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
                final int _tmpNoted = _cursor.getInt(noted);
                final int _tmpHasFootNote = _cursor.getInt(hasFootnote);
                final String _tmpBookEngName = _cursor.getString(bookEngName);
                final String _tmpBookMaLName = _cursor.getString(bookMalName);

                // Ids and the two flags come first, then testament, book and the rest; this order
                // follows the entity constructor, not the cursor columns.
                _item = new VerseBookmarkEntity(
                        _tmpId,_tmpBookmarkId,_tmpBookmarkedVerseId,_tmpHasFootNote,_tmpNoted,_tmpTestament,
                        _tmpTestament_book,_tmpbook_no,_tmpChapter,_tmpActual_chapter_no,_tmpVerse_no,
                        _tmpVerse,_tmpHeading,_tmpFolderName,_tmpbrowserColorTag,
                        _tmpVerse_en,_tmpAddedOn,_tmpBookEngName,_tmpBookMaLName);

                bookmarkEntityList.add(_item);
            }
        } finally {
            _cursor.close();
        }
        // Non-null whenever the method returns normally; an exception from the cursor propagates
        // instead.
        return bookmarkEntityList;
    }

    @Override
    public void finalize() {
        // Release is tied to the callable's lifetime so that repeated calls can share one query.
        query.release();
    }

    public final BookmarkDaoImpl dao;
    /**
     * Pooled query handed in by the creator and released in finalize.
     */
    public final RoomSQLiteQuery query;
}
