package app.bible.ui.bookmark

import ajl.com.domain.entities.BookmarkDisplayEntity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class BookmarkViewModel(val repository: BookmarkDaoHolder) : ViewModel() {

    val bookmarks: MutableLiveData<List<BookmarkDisplayEntity>> = MutableLiveData()

    /**
     * Each call starts another collection. Earlier ones keep writing bookmarks until their Job is
     * cancelled or the ViewModel is cleared. A filter other than 0 is a bookmark folder's id:
     * only that folder's bookmarks are listed.
     */
    fun getAllBookmarks(sortOrder: Int, filter: Int) : Job = viewModelScope.launch {
            // Query work stays on IO while collect runs on main, so bookmarks.value is set on the
            // main thread.
            fetchAllBookmarks(sortOrder, filter).flowOn(Dispatchers.IO).collect{
                 bookmarks.value = it
            }
    }

}
