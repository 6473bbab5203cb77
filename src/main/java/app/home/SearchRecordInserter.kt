/*
 * Inserts one search-history entity through the repository's DAO. CoroutinesRoom.execute runs the
 * callable inside a database transaction, and the callable's result is returned untyped.
 */
package app.home

import ajl.com.data.entity.SearchHistoryEntity
import androidx.room.CoroutinesRoom
import app.bible.dao.SearchHistoryDaoImpl
import app.bible.dao.SearchHistoryInsertCallable

class SearchRecordInserter(private val repository: HomeRepository, private val entityRef: SearchHistoryEntity) {
    suspend fun insert(): Any? {
        val dao = repository.homeDao as SearchHistoryDaoImpl
        return CoroutinesRoom.execute(dao.database, true, SearchHistoryInsertCallable(dao, entityRef))
    }
}
