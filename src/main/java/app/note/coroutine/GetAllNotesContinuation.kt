/*
 * Loads the notes of one folder on the default dispatcher and publishes them to the view model's
 * notes LiveData.
 */
package app.note.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAllNotesContinuation(private val viewModel: NotesViewModel, private val folderId: Int) {
    suspend fun getAllNotes() {
        viewModel.notesLiveData.value = withContext(Dispatchers.Default) {
            getAllNotesBlock(viewModel.repository, folderId)
        }
    }

}
