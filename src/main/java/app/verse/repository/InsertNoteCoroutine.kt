package app.verse.repository

import ajl.com.data.entity.NoteEntity
import app.bible.dao.BookmarkDaoImpl2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class InsertNoteCoroutine(
    private val scope: CoroutineScope,
    private val repository: VerseRepository,
    private val bookId: Int,
    private val noteText: String,
    private val verseNumber: Int
) {
    suspend operator fun invoke(): Long {
        // Built on the caller's dispatcher; only the insert itself runs on IO.
        val note = NoteEntity(folder_id = bookId, note = noteText, verse_id = verseNumber)
        return scope.async(Dispatchers.IO) {
            // Throws ClassCastException unless repository.dao is a BookmarkDaoImpl2.
            return@async (repository.dao as BookmarkDaoImpl2)
                .insertNote(note)
        }.await()
    }
}
