/*
 * Deletes a note folder by id on whatever context the caller uses.
 */
package app.note.coroutine

class DeleteNoteFolderContinuation(private val viewModel: NotesViewModel, private val folderId: Int) {
    suspend fun deleteNoteFolder() {
        viewModel.repository.deleteNoteFolder(folderId)
    }
}
