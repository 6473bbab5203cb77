/*
 * Reads and deletes bookmark folders directly in the bookmark DAO's Room database, off the main
 * thread. Each function casts the repository's note DAO delegate to BookmarkDaoImpl to reach the
 * database. The listing runs a raw query and releases it when done, and the delete runs a raw
 * statement with the folder id bound.
 */
package app.bible.ui.bookmark

import ajl.com.domain.entities.BookmarkFolderDisplayEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.bible.dao.BookmarkDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lists the bookmark folders by name, reading bookmark_folder on Dispatchers.IO.
 */
suspend fun BookmarkViewModel.fetchBookmarkFolders(): List<BookmarkFolderDisplayEntity> = withContext(Dispatchers.IO) {
    val bookmarkDao = repository.selectNoteDaoDelegate() as BookmarkDaoImpl
    // Zero bind arguments, since the SQL has no placeholders.
    val query = RoomSQLiteQuery.acquire("SELECT id, foldername FROM bookmark_folder ORDER BY foldername", 0)
    val cursor = DBUtil.query(bookmarkDao.database, query, false, null)
    try {
        val folders = ArrayList<BookmarkFolderDisplayEntity>(cursor.count)
        while (cursor.moveToNext()) {
            // Columns are read by position, so id must stay first and foldername second in the
            // SELECT. A NULL foldername reaches the entity as null.
            folders.add(BookmarkFolderDisplayEntity(cursor.getInt(0), cursor.getString(1)))
        }
        // The value of the try block is the list that withContext returns. An empty table gives an
        // empty list.
        folders
    } finally {
        cursor.close()
        // The cursor is closed before the query is released, whether the read succeeds or throws.
        query.release()
    }
}

/** Deletes the bookmark folder with this id on Dispatchers.IO. */
suspend fun BookmarkViewModel.deleteBookmarkFolder(id: Int) = withContext(Dispatchers.IO) {
    val bookmarkDao = repository.selectNoteDaoDelegate() as BookmarkDaoImpl
    // The id is bound to the placeholder. An id that matches no row deletes nothing and does not
    // throw.
    bookmarkDao.database.openHelper.writableDatabase.execSQL("DELETE FROM bookmark_folder WHERE id = ?", arrayOf<Any>(id))
}
