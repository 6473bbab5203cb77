/*
 * Runs InsertNotesFolderCoroutine on the IO dispatcher and sets its result on the LiveData once
 * back on the caller's dispatcher.
 */
package app.verse.repository

import ajl.com.data.entity.NotesFolderEntity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VerseRepository.insertNotesFolder(
    notesFolder : NotesFolderEntity,
    liveData : MutableLiveData<Any?>
) {
    liveData.value = withContext(Dispatchers.IO) {
        // Passes the withContext scope first, then the repository.
        InsertNotesFolderCoroutine(this, this@insertNotesFolder, notesFolder).invoke()
    }
}
