/*
 * Exposes book lists as LiveData; getPreferenceBooks reads the repository's preference books on
 * Dispatchers.Default and publishes them to preferenceBooks.
 */
package app.bible.ui.book

import ajl.com.domain.entities.BookDisplayEntity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BooksViewModel(val repository: BookDaoHolder) : ViewModel() {
    val books: MutableLiveData<List<BookDisplayEntity>> = MutableLiveData()
    @JvmField val preferenceBooks: MutableLiveData<List<BookDisplayEntity>> = MutableLiveData()

    fun getPreferenceBooks() : Job {
       return viewModelScope.launch {
            val bookList = withContext(Dispatchers.Default) {
                repository.allPreferenceBooks()
            }
            // This assignment runs after withContext returns, so it happens on viewModelScope's
            // main dispatcher, where setting LiveData.value is allowed.
            preferenceBooks.value = bookList
        }
    }

}
