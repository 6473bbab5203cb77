package ajl.com.domain.entities

import java.io.Serializable

/** A note with its verse; book is the Afrikaans book name, bookNameEng the English one. */
data class NoteDisplayEntity(
    var checked: Boolean,
    var verse_id: Int,
    var note_id: Int,
    var testament: String?,
    var book: String?,
    var book_no: Int,
    var chapter: Int,
    var actual_chapter_no: Int,
    var verse_no: Int,
    var verse: String,
    var heading: String?,
    var bookNameEng: String?,
    var note: String?,
    var foldername: String?,
    var verse_en: String?
) : Serializable
