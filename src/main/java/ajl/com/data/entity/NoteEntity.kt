package ajl.com.data.entity

/** One row of notes; an _id of 0 lets SQLite assign the id. */
data class NoteEntity(
    var _id: Int = 0,
    var verse_id: Int,
    var note: String?,
    var folder_id: Int
)
