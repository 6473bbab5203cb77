/*
 * Holds one RoomDatabase reference, fixed at construction.
 */
package app.bible.dao;

import androidx.room.RoomDatabase;

public final class DatabaseHolder {
  public final RoomDatabase database;

  public DatabaseHolder(RoomDatabase database) {
    this.database = database;
  }
}
