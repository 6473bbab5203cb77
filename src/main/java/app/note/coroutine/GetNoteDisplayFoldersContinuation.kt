package app.note.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNoteDisplayFoldersContinuation(private val viewModel: NoteViewModel) {
    suspend fun getNoteDisplayFolders() {
        // Folders load on Default, and the LiveData is set after resuming on the caller's
        // dispatcher.
        viewModel.foldersLiveData.value = withContext(Dispatchers.Default) {
            GetAllNoteFoldersBlock(viewModel.repository).invoke()
        }
    }
}
