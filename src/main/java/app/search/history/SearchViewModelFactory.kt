/*
 * Creates a SearchHistoryViewModel backed by the SearchRepository held in the fragment's
 * application.
 */
package app.search.history

import ajl.com.bible.base.MyApplication
import androidx.fragment.app.Fragment

//todo create module based factory
class SearchViewModelFactory(private val fragment: Fragment) {
    fun createViewModel(): SearchHistoryViewModel {
        // The fragment must be attached and its application must be a MyApplication, or the cast
        // throws.
        val repository = (fragment.activity?.application as MyApplication).searchRepository.value as SearchRepository
        return SearchHistoryViewModel(repository)
    }
}
