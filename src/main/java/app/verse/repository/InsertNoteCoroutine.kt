/*
 * Builds a note tying a verse to a folder and inserts it through the repository's DAO; invoke
 * suspends the caller while async on the IO dispatcher runs the insert and is awaited.
 */
package app.verse.repository

import ajl.com.data.entity.NoteEntity
import app.bible.dao.VerseDaoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class InsertNoteCoroutine(
    private val scope: CoroutineScope,
    private val repository: VerseRepository,
    private val folderId: Int,
    private val noteText: String,
    private val verseId: Int
) {
    suspend operator fun invoke(): Long {
        // The entity is built on the caller's dispatcher, before the switch to IO.
        val note = NoteEntity(folder_id = folderId, note = noteText, verse_id = verseId)
        return scope.async(Dispatchers.IO) {
            // Throws ClassCastException unless repository.verseDao is a VerseDaoImpl.
            return@async (repository.verseDao as VerseDaoImpl)
                .insertNote(note)
        }.await()
    }
}
