/*
 * Reads every row of the search history statement into SearchHistoryEntity objects.
 * getValidSearchHistoryCoroutine passes it to a Room flow that may call it again after each
 * change, so call() leaves the statement unreleased.
 */
package app.bible.dao;

import ajl.com.data.entity.SearchHistoryEntity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class SearchHistoryQuery implements Callable {
    public final SearchHistoryDeleteQueries dao;
    public final RoomSQLiteQuery statement;

    public SearchHistoryQuery(SearchHistoryDeleteQueries searchHistoryDeleteQueries, RoomSQLiteQuery statement) {
        this.dao = searchHistoryDeleteQueries;
        this.statement = statement;
    }

    @Override
    public Object call() {
        ArrayList<SearchHistoryEntity> arrayList;
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws if its column is missing, before any row is read.
            int keywordIndex = CursorUtil.getColumnIndexOrThrow(query, "search_keyword");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(query, "date");
            int resultCountIndex = CursorUtil.getColumnIndexOrThrow(query, "result_count");
            // The list is sized to the row count; an empty result gives an empty list.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String keyword = query.getString(keywordIndex);
                long date = query.getLong(dateIndex);
                int resultCount = query.getInt(resultCountIndex);
                SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity(keyword, date, resultCount);
                // The id is not a constructor argument, so it is set after construction.
                searchHistoryEntity.set_id(query.getInt(idIndex));
                arrayList.add(searchHistoryEntity);
            }
        } finally {
            // Only the cursor is closed here; the statement must stay usable for the next run.
            query.close();
        }
        return arrayList;
    }

    // The statement is released only once this callable is collected.
    @Override
    public void finalize() {
        this.statement.release();
    }
}
