/*
 * Runs the verse search on the Default dispatcher and assigns the resulting list to searchResults.
 */
package app.search.history

import ajl.com.domain.entities.VerseDisplayEntity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchHistoryViewModel.searchVerse(text:String, type:String) {

    val verseResults = this@searchVerse.searchResults
    // A fresh list is used on each call because repoSearchVerse appends to it, so earlier results
    // do not pile up.
    val results = ArrayList<VerseDisplayEntity>()
    MutableLiveData<List<VerseDisplayEntity>>()
    verseResults.value = withContext(Dispatchers.Default) {
        searchRepository.repoSearchVerse(text, results)

    }
}
