/*
 * Collects the repository's valid-history flow, with the upstream work on IO, and writes each
 * emitted list to searchHistoryResults; it suspends until the flow ends or is cancelled.
 */
package app.search.history

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

internal suspend fun SearchHistoryViewModel.getValidSearchHistory() {
    searchRepository.repoValidHistory()
        .flowOn(Dispatchers.IO) //Producer work on IO
        .collect {
            searchHistoryResults.value = it
        }
}
