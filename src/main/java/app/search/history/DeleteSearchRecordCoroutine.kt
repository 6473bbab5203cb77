/*
 * Deletes one search-history row by id, running the DAO call on the IO dispatcher and suspending
 * until it finishes.
 */
package app.search.history

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchHistoryViewModel.deleteSearchRecord(id: Int) {
    val repository = this@deleteSearchRecord.searchRepository
    withContext(Dispatchers.IO) {
        repository.searchHistoryDao.deleteHistoryByIdCoroutine(id)
    }
}
