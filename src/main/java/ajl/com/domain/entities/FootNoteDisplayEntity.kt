package ajl.com.domain.entities

import java.io.Serializable

/** A footnote with the place of its verse. */
data class FootNoteDisplayEntity(
    var _id: Int,
    var testament: String?,
    var book: String?,
    var book_no: Int,
    var chapter_no: Int,
    var verse_no: Int,
    var footnote: String
) : Serializable
