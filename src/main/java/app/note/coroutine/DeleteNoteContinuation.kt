/*
 * Deletes one note by id on the IO dispatcher through a DeleteNoteCoroutine.
 */
package app.note.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteNoteContinuation(
    private val viewModel: NotesViewModel,
    private val noteId: Int
) {
    suspend fun deleteNote() {
        val dbTask = DeleteNoteCoroutine(viewModel.repository, noteId, null)
        // The cast lets withContext run the task as its block, and the task is awaited before
        // deleteNote returns.
        withContext(Dispatchers.IO, dbTask as suspend CoroutineScope.() -> Unit)
    }
}
