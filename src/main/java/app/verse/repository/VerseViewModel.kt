/*
 * Holds verse-screen state over a VerseRepository: fetchVerse fills the verses LiveData for a
 * chapter, loadVerse suspends for a random verse, and insertBookmark stores a bookmark. Launched
 * work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package app.verse.repository

import ajl.com.data.entity.BookmarkEntity
import ajl.com.data.entity.VerseBookEntity
import ajl.com.domain.entities.ChapterDisplayEntity
import ajl.com.domain.entities.VerseDisplayEntity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date

class VerseViewModel(val repository: VerseRepository) : ViewModel() {

    /**
     * Observers read the chapter's verses here; each completed fetchVerse call replaces the
     * previous list.
     */
    var verses = MutableLiveData<List<VerseDisplayEntity>>()

    // Fetch the chapter's verses
    fun fetchVerse(chapterDisplayEntity: ChapterDisplayEntity, language: String): Job {
        return viewModelScope.launch {
            // Each call passes VersesCoroutine a new empty list, so no list is shared between
            // fetches.
            val verseList = ArrayList<VerseDisplayEntity>()
            val results = withContext(Dispatchers.Main){
                VersesCoroutine(repository, chapterDisplayEntity, language, verseList)()
            }
            verses.postValue(results)
        }
    }

    // A random verse from the preferred books (the verse box)
    suspend fun loadVerse(): VerseBookEntity? = RandomVerseCoroutine(repository)()

    // Insert a bookmark
    fun insertBookmark(verseId: Int, folderId: Int): Job {
        return viewModelScope.launch {
            val bookMarkEntity = BookmarkEntity(
                verse_id = verseId,
                addedon = Date().time,
                folder_id = folderId
            )
            withContext(Dispatchers.IO){
                InsertBookmarkCoroutine(
                    repository,
                    bookMarkEntity
                )()
            }
        }
    }

}
