package ajl.com.data.entity

/** One row of footnotes. */
data class FootnoteEntity(
    var _id: Int,
    var testament: String?,
    var book: String?,
    var book_no: Int,
    var chapter_no: Int,
    var verse_no: Int,
    var verse_id: Int,
    var footnote: String?
)
