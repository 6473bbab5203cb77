/*
 * Loads note folders through getAllNoteFoldersBlock on the default dispatcher and publishes them
 * to the folders LiveData.
 */
package app.note.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNoteDisplayFoldersContinuation(private val viewModel: NotesViewModel) {
    suspend fun getNoteDisplayFolders() {
        viewModel.foldersLiveData.value = withContext(Dispatchers.Default) {
            getAllNoteFoldersBlock(viewModel.repository)
        }
    }
}
