package ajl.com.data.entity

/** One row of notes_folder; an id of 0 lets SQLite assign the id. */
data class NotesFolderEntity(
    var id: Int,
    var foldername: String?
)
