/*
 * Wraps the note DAO to delete a folder row and then its notes, off the main thread.
 */
package app.note.coroutine

import app.bible.dao.NoteDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotesRepository(
    @JvmField val noteDao : NoteDao
) {


    suspend fun deleteNoteFolder(folderId : Int) {
        withContext(Dispatchers.IO){
            noteDao.deleteNotesFolderQuery(folderId)
        }
        // This runs only after the folder delete returns, so if that call throws, the folder's
        // notes remain.
        withContext(Dispatchers.IO){
            noteDao.deleteNotesByFolderQuery(folderId)
        }
    }
}
