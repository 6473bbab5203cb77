package app.bible.dao;

import ajl.com.data.entity.VerseBookmarkEntity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row to a VerseBookmarkEntity through the BookmarkDaoImpl2 database. An empty result
 * yields an empty list, not null.
 */
public class VerseBookmarkQuery implements Callable {
    public final BookmarkDaoImpl2 dao;
    public final j.v.l_2 statement;

    public VerseBookmarkQuery(BookmarkDaoImpl2 bookmarkDaoImpl, j.v.l_2 statement) {
        this.dao = bookmarkDaoImpl;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Integer colorTag;
        Cursor query = j.v.s.b_2.c(this.dao.database, this.statement, false, null);
        try {
            // Each index is looked up by name once, before the loop, so column order in the query
            // does not matter.
            int idIndex = b.a.a.d.b_2.m0(query, "_id");
            int testamentIndex = b.a.a.d.b_2.m0(query, "testament");
            int bookIndex = b.a.a.d.b_2.m0(query, "book");
            int bookNoIndex = b.a.a.d.b_2.m0(query, "book_no");
            int chapterIndex = b.a.a.d.b_2.m0(query, "chapter");
            int actualChapterNoIndex = b.a.a.d.b_2.m0(query, "actual_chapter_no");
            int verseNoIndex = b.a.a.d.b_2.m0(query, "verse_no");
            int verseIndex = b.a.a.d.b_2.m0(query, "verse");
            int headingIndex = b.a.a.d.b_2.m0(query, "heading");
            int verseEnIndex = b.a.a.d.b_2.m0(query, "verse_en");
            int bookmarkIdIndex = b.a.a.d.b_2.m0(query, "bookmark_id");
            int addedOnIndex = b.a.a.d.b_2.m0(query, "addedon");
            int bookmarkedIndex = b.a.a.d.b_2.m0(query, "bookmarked");
            int notedIndex = b.a.a.d.b_2.m0(query, "noted");
            int hasFootnoteIndex = b.a.a.d.b_2.m0(query, "hasFootnote");
            int folderNameIndex = b.a.a.d.b_2.m0(query, "foldername");
            int colorTagIndex = b.a.a.d.b_2.m0(query, "colorTag");
            int bookEngNameIndex = b.a.a.d.b_2.m0(query, "book_eng_name");
            int bookMalNameIndex = b.a.a.d.b_2.m0(query, "book_mal_name");
            ArrayList<VerseBookmarkEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(idIndex);
                String testament = query.getString(testamentIndex);
                String book = query.getString(bookIndex);
                // Nullable columns are checked with isNull first so that NULL becomes null; a bare
                // getInt would give 0.
                Integer bookNo = query.isNull(bookNoIndex) ? null : Integer.valueOf(query.getInt(bookNoIndex));
                Integer chapter = query.isNull(chapterIndex) ? null : Integer.valueOf(query.getInt(chapterIndex));
                // actual_chapter_no, bookmarked, noted and hasFootnote are read as primitives, so
                // NULL and 0 look the same.
                int actualChapterNo = query.getInt(actualChapterNoIndex);
                Integer verseNo = query.isNull(verseNoIndex) ? null : Integer.valueOf(query.getInt(verseNoIndex));
                String verse = query.getString(verseIndex);
                String heading = query.getString(headingIndex);
                String verseEn = query.getString(verseEnIndex);
                int bookmarkId = query.getInt(bookmarkIdIndex);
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
                // Constructor order differs from column order: bookmarkId and the three flags
                // follow id, and colorTag precedes verseEn. A new column must go where the
                // constructor expects it.
                arrayList.add(new VerseBookmarkEntity(id, bookmarkId, bookmarked, hasFootnote, noted, testament, book, bookNo, chapter, actualChapterNo, verseNo, verse, heading, folderName, colorTag, verseEn, addedOn, query.getString(bookEngNameIndex), query.getString(bookMalNameIndex)));
            }
            return arrayList;
        } finally {
            // Cleanup runs on every exit. The cursor closes first, then the statement is released.
            query.close();
            this.statement.C();
        }
    }
}
