/*
 * Holds the insert adapter for search history rows. The adapter binds an entity's id, keyword,
 * date and result count to an INSERT OR REPLACE, so one statement both adds new entries and
 * overwrites entries that already carry an id; callers such as SearchHistoryInsertCallable run it
 * inside a transaction on the same database.
 */
package app.bible.dao;

import ajl.com.data.entity.SearchHistoryEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SearchHistoryEntity> insertionAdapter;

  public SearchHistoryDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SearchHistoryEntity>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity with id 0 gets its id from the table,
        // while a nonzero id replaces the row holding that id.
        return "INSERT OR REPLACE INTO `search_history` (`_id`,`search_keyword`,`date`,`result_count`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
                    SearchHistoryEntity value) {
        // Placeholder indexes 1 to 4 follow the column list of the query above.
        stmt.bindLong(1, value.get_id());

        // A null keyword is bound as SQL NULL instead of reaching bindString.
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
        stmt.bindLong(3, value.getDateInMillis());

        stmt.bindLong(4, value.getResultNo());
      }
    };
  }
}
