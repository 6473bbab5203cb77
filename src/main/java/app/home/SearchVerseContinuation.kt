/*
 * Searches verses for the query on the default dispatcher, starting from an empty list, and
 * publishes the results to the view model.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchVerseContinuation(private val viewModel: SearchViewModel, private val query: String, private val translation: String) {
    suspend fun searchVerse() {
        MutableLiveData<Any>()
        // The LiveData value is set after withContext resumes, so the caller must be on the main
        // thread.
        viewModel.verses.value = withContext(Dispatchers.Default) {
            VerseSearcher(viewModel.repository).searchVerse(query, ArrayList())
        }
    }
}
