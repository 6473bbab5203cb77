/*
 * Stamps a search query and its result count with the current epoch milliseconds, then inserts the
 * entity on Dispatchers.IO.
 */
package app.home

import ajl.com.data.entity.SearchHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class SearchRecordSaver(private val viewModel: SearchViewModel, private val resultCount: Int, private val query: String) {
    suspend fun save() {
        val entity = SearchHistoryEntity(query, Date().time, resultCount)
        withContext(Dispatchers.IO) { SearchRecordInserter(viewModel.repository, entity).insert() }
    }
}
