/*
 * Inserts a notes folder through the repository's DAO: invoke runs insertNotesFolder as async on
 * the IO dispatcher in the given scope, awaits it and returns its Long. The DAO must be a
 * VerseDaoImpl.
 */
package app.verse.repository

import ajl.com.data.entity.NotesFolderEntity
import app.bible.dao.VerseDaoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class InsertNotesFolderCoroutine(
    private val scope: CoroutineScope,
    private val repository: VerseRepository,
    private val notesFolder: NotesFolderEntity
) {
    suspend operator fun invoke(): Long {
        return scope.async(Dispatchers.IO) {
            return@async (repository.verseDao as VerseDaoImpl)
                .insertNotesFolder(notesFolder)
        }.await()
    }
}
