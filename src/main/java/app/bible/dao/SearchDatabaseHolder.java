/*
 * Holds one RoomDatabase reference, fixed at construction.
 */
package app.bible.dao;

import androidx.room.RoomDatabase;

public final class SearchDatabaseHolder {
  public final RoomDatabase database;

  public SearchDatabaseHolder(RoomDatabase database) {
    this.database = database;
  }
}
