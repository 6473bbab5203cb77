/*
 * Runs InsertBookmarkFolderCoroutine off the main thread and hands its return value to the given
 * LiveData.
 */
package app.verse.repository

import ajl.com.data.entity.BookmarkFolderEntity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VerseRepository.insertBookmarkFolder(bookmarkFolder : BookmarkFolderEntity, liveData : MutableLiveData<Any?>) {
    // LiveData.value is assigned after withContext returns to the caller's dispatcher, so call
    // this from a main-thread coroutine.
    liveData.value =  withContext(Dispatchers.IO) {
        InsertBookmarkFolderCoroutine(this@insertBookmarkFolder, bookmarkFolder).invoke()
    }
}
