/*
 * Loads the notes of one folder from the note DAO on the IO dispatcher, then turns each stored row
 * into a display entity in the order the query returned them.
 */
package app.note.coroutine

import ajl.com.data.entity.VerseNoteEntity
import ajl.com.domain.entities.NoteDisplayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getAllNotesBlock(repository : NotesRepository,folderId : Int, ) : List<NoteDisplayEntity> {

    val list = mutableListOf<NoteDisplayEntity>()

    val notesList : List<VerseNoteEntity> = withContext(Dispatchers.IO){
        repository.noteDao.getAllNotesByFolderQuery(folderId)
    }

    //iterate through notelist and add each note to the final list
    for (note in notesList) {
        // Every entity starts with false as its first field, and a null verse becomes an empty
        // string.
        list.add(
            NoteDisplayEntity(
                false,
                note.verse_id,
                note.note_id,
                note.testament,
                note.book_mal_name,
                note.book_no,
                note.chapter,
                note.actual_chapter_no,
                note.verse_no,
                note.verse ?: "",
                note.heading,
                note.book_eng_name,
                note.note,
                note.foldername,
                note.verse_en
            )
        )
    }

    // A folder with no notes gives an empty list.
    return list
}
