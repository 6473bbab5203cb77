package ajl.com.data.entity

/** A note with its verse, book and folder. */
data class VerseNoteEntity(
    var verse_id: Int,
    var note_id: Int,
    var testament: String?,
    var book_mal_name: String?,
    var book_no: Int,
    var chapter: Int,
    var actual_chapter_no: Int,
    var verse_no: Int,
    var verse: String?,
    var heading: String?,
    var book_eng_name: String?,
    var note: String?,
    var foldername: String?,
    var verse_en: String?
)
