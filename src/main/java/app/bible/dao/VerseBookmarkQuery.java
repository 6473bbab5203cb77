/*
 * Turns a joined verse-and-bookmark result set into a list of VerseBookmarkEntity objects, one per
 * row, in cursor order. Each instance owns one RoomSQLiteQuery and releases it in finally after
 * its only call, so it suits one-shot queries rather than a flow that reruns. The caller's SELECT
 * has to supply the expected aliases, such as bookmark_id, bookmarked, noted, hasFootnote,
 * foldername and colorTag.
 */
package app.bible.dao;

import ajl.com.data.entity.VerseBookmarkEntity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row to a VerseBookmarkEntity through the VerseDaoImpl database. An empty result
 * yields an empty list, not null.
 */
public class VerseBookmarkQuery implements Callable<List<VerseBookmarkEntity>> {
    public final VerseDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public VerseBookmarkQuery(VerseDaoImpl bookmarkDaoImpl, RoomSQLiteQuery statement) {
        this.dao = bookmarkDaoImpl;
        this.statement = statement;
    }

    @Override
    public List<VerseBookmarkEntity> call() {
        Integer colorTag;
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // All nineteen lookups run before the loop, so a SELECT that lacks any alias throws at
            // once and no list is built.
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
            // The capacity comes from getCount, so the list does not grow while rows are added.
            ArrayList<VerseBookmarkEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(idIndex);
                String testament = query.getString(testamentIndex);
                String book = query.getString(bookIndex);
                Integer bookNo = query.isNull(bookNoIndex) ? null : Integer.valueOf(query.getInt(bookNoIndex));
                Integer chapter = query.isNull(chapterIndex) ? null : Integer.valueOf(query.getInt(chapterIndex));
                // Unlike chapter, actual_chapter_no is read as a plain int without an isNull
                // check, so the entity can't tell a NULL from a stored value.
                int actualChapterNo = query.getInt(actualChapterNoIndex);
                Integer verseNo = query.isNull(verseNoIndex) ? null : Integer.valueOf(query.getInt(verseNoIndex));
                String verse = query.getString(verseIndex);
                String heading = query.getString(headingIndex);
                String verseEn = query.getString(verseEnIndex);
                // The bookmark id and the three flag columns are read without isNull checks; where
                // an outer join left them NULL, the entity holds what getInt returns for NULL
                // rather than null.
                int bookmarkId = query.getInt(bookmarkIdIndex);
                // addedon is null-checked, so a NULL date stays null.
                Long addedOn = query.isNull(addedOnIndex) ? null : Long.valueOf(query.getLong(addedOnIndex));
                int bookmarked = query.getInt(bookmarkedIndex);
                int noted = query.getInt(notedIndex);
                int hasFootnote = query.getInt(hasFootnoteIndex);
                String folderName = query.getString(folderNameIndex);
                if (query.isNull(colorTagIndex)) {
                    colorTag = null;
                } else {
                    colorTag = Integer.valueOf(query.getInt(colorTagIndex));
                }
                // The constructor order differs from the read order: the id, the bookmark id and
                // the three flags come first, and the two book names are read inline as the last
                // arguments.
                arrayList.add(new VerseBookmarkEntity(id, bookmarkId, bookmarked, hasFootnote, noted, testament, book, bookNo, chapter, actualChapterNo, verseNo, verse, heading, folderName, colorTag, verseEn, addedOn, query.getString(bookEngNameIndex), query.getString(bookMalNameIndex)));
            }
            return arrayList;
        } finally {
            // The cursor closes before the statement returns to Room's pool, whether the loop ends
            // normally or throws.
            query.close();
            this.statement.release();
        }
    }
}
