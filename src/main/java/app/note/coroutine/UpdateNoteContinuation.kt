/*
 * Saves new content for a note by running an UpdateNoteCoroutine on the IO dispatcher.
 */
package app.note.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateNoteContinuation(
    private val viewModel: NotesViewModel,
    private val noteId: Int,
    private val content: String
) {
    suspend fun updateNote() {
        val dbTask = UpdateNoteCoroutine(viewModel.repository, noteId, content, null)
        // The cast lets withContext run the task as its block, and the task is awaited before
        // updateNote returns.
        withContext(Dispatchers.IO, dbTask as suspend CoroutineScope.() -> Unit)
    }

}
