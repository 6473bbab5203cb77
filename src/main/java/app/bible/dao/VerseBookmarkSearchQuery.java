/*
 * Maps the rows of the verse search run by SearchHistoryDeleteQueries.searchVerse into
 * VerseBookmarkEntity objects. It reads the same nineteen columns as VerseBookmarkQuery and builds
 * the entities the same way, but takes its database from SearchHistoryDeleteQueries. The statement
 * is released after the single call, which matches CoroutinesRoom.execute running it once.
 */
package app.bible.dao;

import ajl.com.data.entity.VerseBookmarkEntity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class VerseBookmarkSearchQuery implements Callable {
    public final SearchHistoryDeleteQueries dao;
    public final RoomSQLiteQuery statement;

    public VerseBookmarkSearchQuery(SearchHistoryDeleteQueries searchHistoryDeleteQueries, RoomSQLiteQuery statement) {
        this.dao = searchHistoryDeleteQueries;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Integer colorTag;
        // The cursor is not copied and no cancellation signal is given.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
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
            int bookmarkIdIndex = CursorUtil.getColumnIndexOrThrow(query, "bookmark_id");
            int addedOnIndex = CursorUtil.getColumnIndexOrThrow(query, "addedon");
            int bookmarkedIndex = CursorUtil.getColumnIndexOrThrow(query, "bookmarked");
            int notedIndex = CursorUtil.getColumnIndexOrThrow(query, "noted");
            int hasFootnoteIndex = CursorUtil.getColumnIndexOrThrow(query, "hasFootnote");
            int folderNameIndex = CursorUtil.getColumnIndexOrThrow(query, "foldername");
            int colorTagIndex = CursorUtil.getColumnIndexOrThrow(query, "colorTag");
            int bookEngNameIndex = CursorUtil.getColumnIndexOrThrow(query, "book_eng_name");
            int bookMalNameIndex = CursorUtil.getColumnIndexOrThrow(query, "book_mal_name");
            // A search with no matches gives an empty list.
            ArrayList<VerseBookmarkEntity> arrayList = new ArrayList<>(query.getCount());
            // A verse with two bookmarks or two tags comes back as two joined rows, and so as two
            // entities.
            while (query.moveToNext()) {
                int id = query.getInt(idIndex);
                String testament = query.getString(testamentIndex);
                String book = query.getString(bookIndex);
                Integer bookNo = query.isNull(bookNoIndex) ? null : Integer.valueOf(query.getInt(bookNoIndex));
                Integer chapter = query.isNull(chapterIndex) ? null : Integer.valueOf(query.getInt(chapterIndex));
                int actualChapterNo = query.getInt(actualChapterNoIndex);
                Integer verseNo = query.isNull(verseNoIndex) ? null : Integer.valueOf(query.getInt(verseNoIndex));
                String verse = query.getString(verseIndex);
                String heading = query.getString(headingIndex);
                String verseEn = query.getString(verseEnIndex);
                // In the search SELECT, bookmark_id is b._id, and bookmarked, noted and
                // hasFootnote are the verse_id of the bookmark, note and footnote rows. So a verse
                // whose _id is 42 and which has a note reads noted 42, while a verse without a
                // note has NULL there, read through getInt.
                int bookmarkId = query.getInt(bookmarkIdIndex);
                // The left join to bookmarks makes addedon NULL for a verse with no bookmark, and
                // the check keeps that as null.
                Long addedOn = query.isNull(addedOnIndex) ? null : Long.valueOf(query.getLong(addedOnIndex));
                int bookmarked = query.getInt(bookmarkedIndex);
                int noted = query.getInt(notedIndex);
                int hasFootnote = query.getInt(hasFootnoteIndex);
                String folderName = query.getString(folderNameIndex);
                // colorTag is ta.color_tag, so a verse with no tag row gets null.
                if (query.isNull(colorTagIndex)) {
                    colorTag = null;
                } else {
                    colorTag = Integer.valueOf(query.getInt(colorTagIndex));
                }
                // The list holds at most 1000 entries because of the query's LIMIT.
                arrayList.add(new VerseBookmarkEntity(id, bookmarkId, bookmarked, hasFootnote, noted, testament, book, bookNo, chapter, actualChapterNo, verseNo, verse, heading, folderName, colorTag, verseEn, addedOn, query.getString(bookEngNameIndex), query.getString(bookMalNameIndex)));
            }
            return arrayList;
        } finally {
            // Both steps run whether the mapping succeeds or throws, with the cursor closed before
            // the statement is released.
            query.close();
            this.statement.release();
        }
    }
}
