package app.note.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateNoteContinuation(
    private val viewModel: NoteViewModel,
    private val noteId: Int,
    private val content: String
) {
    suspend fun updateNote() {
        val dbTask = UpdateNoteCoroutine(viewModel.repository, noteId, content)
        // The write runs on the IO pool, and updateNote returns only after it finishes.
        withContext(Dispatchers.IO) {
            dbTask.invoke()
        }
    }

}
