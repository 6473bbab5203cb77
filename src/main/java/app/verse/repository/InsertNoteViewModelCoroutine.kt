/*
 * Runs InsertNoteCoroutine with the folder id, note text and verse id on the IO dispatcher and
 * stores its result in the LiveData.
 */
package app.verse.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VerseRepository.insertNote(
    folderId: Int,
    noteText: String,
    verseId: Int,
    liveData : MutableLiveData<Any?>
) {
    liveData.value = withContext(Dispatchers.IO) {
        // The first argument is the CoroutineScope from withContext.
        InsertNoteCoroutine(this, this@insertNote, folderId, noteText, verseId).invoke()
    }
}
