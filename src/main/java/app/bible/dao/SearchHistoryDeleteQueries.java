/*
 * Runs verse search and search history work against one RoomDatabase. searchVerse binds the search
 * text, then hands the statement to a VerseBookmarkSearchQuery, which CoroutinesRoom.execute runs
 * once and which releases the statement. getValidSearchHistoryCoroutine wraps its statement in a
 * SearchHistoryQuery that a Room flow runs again whenever search_history changes.
 * deleteHistoryByIdCoroutine passes this object to a SearchRepository.
 */
package app.bible.dao;

import ajl.com.data.entity.SearchHistoryEntity;
import ajl.com.data.entity.VerseBookmarkEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.search.history.SearchRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SearchHistoryDeleteQueries implements SearchHistoryQueries {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteSearchHistoryQuery;

    public SearchHistoryDeleteQueries(RoomDatabase database) {
        this.database = database;
        // Allocated and discarded.
        new AtomicBoolean(false);
        // The anonymous subclass only supplies the SQL; SharedSQLiteStatement compiles it and
        // lends it out through acquire and release.
        this.deleteSearchHistoryQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_history WHERE _id = ?";
            }
        };
    }

    /**
     * The verses whose text or book matches the upper-cased text, as the home search finds them.
     */
    @Override
    public Object searchVerse(String text, Continuation<? super List<VerseBookmarkEntity>> continuation) {
        // Each of the four placeholders wraps the text in '%' on both sides, so it may match
        // anywhere in the book name, the English verse, the book or the verse column; e.g. 'LOVE'
        // matches a verse_en containing 'love' through UPPER. Rows with verse_no 1 or lower are
        // left out, and at most 1000 rows come back.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT v.*,b._id as bookmark_id,b.addedon,b.verse_id as bookmarked,n.verse_id as noted,f.verse_id as hasFootnote,bf.foldername,ta.color_tag as colorTag,boo.book_eng_name,boo.book_mal_name  FROM verses v LEFT JOIN  bookmarks b ON  v._id=b.verse_id LEFT JOIN notes n ON v._id=n.verse_id LEFT JOIN footnotes f ON v._id=f.verse_id LEFT JOIN bookmark_folder bf ON b.folder_id = bf.id LEFT JOIN tags ta ON v._id = ta.verseid LEFT JOIN books boo ON v.book_no=boo._id  WHERE  verse_no>1 AND (  UPPER(boo.book_eng_name) LIKE '%' ||? || '%' OR UPPER(v.verse_en) LIKE '%' ||? || '%' OR v.book LIKE '%' ||? || '%' OR v.verse LIKE '%' ||? || '%')  LIMIT 1000", 4);
        for (int i = 1; i <= 4; i++) {
            statement.bindString(i, text);
        }
        // false runs the query outside a transaction.
        return CoroutinesRoom.execute(database, false, new VerseBookmarkSearchQuery(this, statement), continuation);
    }

    /**
     * The searches that found something, newest first; emits again after each change.
     */
    @Override
    public Flow<List<SearchHistoryEntity>> getValidSearchHistoryCoroutine() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE result_count>0 ORDER BY date DESC", 0);
        // The table name tells Room which invalidations rerun the query.
        return CoroutinesRoom.createFlow(database, false, new String[]{"search_history"}, new SearchHistoryQuery(this, statement));
    }

    /** Deletes one search_history row on the IO dispatcher; the work is DeleteSearchContinuation. */
    @Override
    public Object deleteHistoryByIdCoroutine(int id, Continuation<? super Unit> continuation) {
        return new SearchRepository(this).deleteSearch(id, continuation);
    }
}
