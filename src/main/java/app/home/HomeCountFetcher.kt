/*
 * Reads three totals for the home screen (bookmark rows, note rows, and search-history rows whose
 * result_count is above zero) with raw SQL on the Room database behind the repository's DAO. It
 * then packs them, in that order, into a HomeItemsCount. Each count runs on Dispatchers.IO.
 */
package app.home

import ajl.com.domain.entities.HomeItemsCount
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.bible.dao.SearchHistoryDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class HomeCountFetcher(private val repository: HomeRepository) {
    // Each count is awaited before the next one is started.
    suspend fun getHomeCount(): HomeItemsCount = coroutineScope {
        val bookmarks = async(Dispatchers.IO) { count("SELECT COUNT(verse_id) FROM bookmarks") }.await()
        val notes = async(Dispatchers.IO) { count("SELECT COUNT(verse_id) FROM notes") }.await()
        val resume = async(Dispatchers.IO) { count("SELECT COUNT(_id) FROM search_history WHERE result_count>0") }.await()
        HomeItemsCount(bookmarks, notes, resume)
    }

    /**
     * Returns the integer in the first row's first column, or 0 when the cursor has no rows.
     * Throws ClassCastException unless homeDao is a SearchHistoryDaoImpl.
     */
    private fun count(sql: String): Int {
        val dao = repository.homeDao as SearchHistoryDaoImpl
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        dao.database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(dao.database, statement, false, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
