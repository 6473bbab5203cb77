/*
 * Runs one search query and turns every row it returns into a VerseBookmarkEntity, in the order
 * the cursor gives them. The caller supplies a query that is already bound, and a DAO whose
 * database it runs against. call() looks up all nineteen column indexes once, then reads each row
 * into locals and builds one entity from them. The cursor and the query are owned by one call:
 * both are closed or released in the finally block, so the same instance is not meant to run
 * twice.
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

/**
 * Maps rows that also carry foldername and colorTag into VerseBookmarkEntity. query.release() runs at
 * the end of every call.
 */
public class VerseSearchCallable implements Callable<List<VerseBookmarkEntity>>{

    /**
     * Keeps the DAO only for its database. The query must already have its arguments bound,
     * because call() runs it as given.
     */
    public VerseSearchCallable(SearchHistoryDaoImpl searchhistorydao, RoomSQLiteQuery query_js) {
        this.dao = searchhistorydao;
        this.query = query_js;
    }

    /**
     * Returns a list that is never null when the method returns normally. If a column is missing,
     * getColumnIndexOrThrow throws before any row is read, and that exception reaches the caller
     * only after the finally block has run.
     */
    @Override
    public List<VerseBookmarkEntity> call() {
        List<VerseBookmarkEntity> bookmarkEntityList = null;
        // The last two arguments ask for no copy of the cursor and give no cancellation signal, so
        // the query runs to completion on the calling thread.
        Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {

            // Every column is found by name before the loop, so SELECT order is free.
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
            // bookmark_id and bookmarked are two separate columns; bookmarked fills the entity's
            // bookmark-verse id.
            final int bookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
            final int addedon = CursorUtil.getColumnIndexOrThrow(_cursor, "addedon");
            final int bookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
            final int noted = CursorUtil.getColumnIndexOrThrow(_cursor, "noted");
            final int hasFootNote = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFootnote");
            final int folderName = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
            final int colorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
            final int bookEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_eng_name");
            final int bookMalName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_mal_name");

            // One entity per row, and zero rows give an empty list.
            bookmarkEntityList = new ArrayList<VerseBookmarkEntity>(_cursor.getCount());
            VerseBookmarkEntity _item;
            while (_cursor.moveToNext()) {

                final int _tmpId;
                final String _tmpTestament;
                final String _tmpBook;
                final Integer _tmpBookNo;
                final Integer _tmpChapter;
                final int _tmpActualChapterNo;
                final Integer _tmpVerseNo;
                final String _tmpVerse;
                final String _tmpHeading;
                final String _tmpFolderName;
                final Integer _tmpBrowserColorTag;
                final String _tmpVerse_En;
                final int _tmpBookmarkId;
                final int _tmpBookmarkVerseId;
                final Long _tmpAdded_On;
                final int _tmpNoted;
                final int _tmpHasFootNote;
                final String _tmpBookEngName;
                final String _tmpBookMalName;
                _tmpId = _cursor.getInt(id);
                _tmpTestament = _cursor.getString(testament);
                _tmpBook = _cursor.getString(book);
                // Nullable numbers are boxed so NULL stays null, where getInt would report 0.
                if (_cursor.isNull(bookNo)) {
                    _tmpBookNo = null;
                } else {
                    _tmpBookNo = _cursor.getInt(bookNo);
                }
                if (_cursor.isNull(chapter)) {
                    _tmpChapter = null;
                } else {
                    _tmpChapter = _cursor.getInt(chapter);
                }
                // actual_chapter_no is read as a primitive int, so a NULL here becomes 0. This
                // differs from chapter above it: a row with chapter NULL and actual_chapter_no 5
                // gives a null chapter and an actualChapterNo of 5.
                _tmpActualChapterNo = _cursor.getInt(actualChapterNo);
                if (_cursor.isNull(verseNo)) {
                    _tmpVerseNo = null;
                } else {
                    _tmpVerseNo = _cursor.getInt(verseNo);
                }
                _tmpVerse = _cursor.getString(verse);
                _tmpHeading = _cursor.getString(heading);
                // foldername is read as is, so a NULL folder arrives as null.
                _tmpFolderName = _cursor.getString(folderName);
                // A NULL colorTag stays null rather than becoming color 0.
                if (_cursor.isNull(colorTag)) {
                    _tmpBrowserColorTag = null;
                } else {
                    _tmpBrowserColorTag = _cursor.getInt(colorTag);
                }
                _tmpVerse_En = _cursor.getString(verseEn);
                // A NULL bookmark_id reads as 0, because it is kept as an int and not boxed.
                _tmpBookmarkId = _cursor.getInt(bookmarkId);
                // A NULL addedon stays null instead of 0.
                if (_cursor.isNull(addedon)) {
                    _tmpAdded_On = null;
                } else {
                    _tmpAdded_On = _cursor.getLong(addedon);
                }
                // The int value of the bookmarked column becomes the entity's bookmark-verse id.
                // It passes the boxed nullable values and is filled from its own column.
                _tmpBookmarkVerseId = _cursor.getInt(bookmarked);
                // getInt gives 0 for NULL, so 0 here means no value was present.
                _tmpNoted = _cursor.getInt(noted);
                _tmpHasFootNote = _cursor.getInt(hasFootNote);
                _tmpBookEngName = _cursor.getString(bookEngName);
                _tmpBookMalName = _cursor.getString(bookMalName);

                // Argument order follows the constructor, not the order in which the columns were
                // read.
                _item = new VerseBookmarkEntity(_tmpId,
                        _tmpBookmarkId,_tmpBookmarkVerseId,_tmpHasFootNote,_tmpNoted,_tmpTestament, _tmpBook, _tmpBookNo, _tmpChapter,
                        _tmpActualChapterNo, _tmpVerseNo, _tmpVerse, _tmpHeading,  _tmpFolderName,
                        _tmpBrowserColorTag, _tmpVerse_En,_tmpAdded_On, _tmpBookEngName,
                        _tmpBookMalName);

                bookmarkEntityList.add(_item);
            }
        } finally {
            _cursor.close();
            // Runs after the cursor closes, on success or on an exception, once per call.
            query.release();
        }
        // An empty result gives an empty list and not null, because the list is made before the
        // loop runs.
        return bookmarkEntityList;
    }


    /**
     * Public and final. The instance is bound to one DAO and one query for its whole life.
     */
    public final SearchHistoryDaoImpl dao;
    public final RoomSQLiteQuery query;
}
