package ajl.com.data.entity

/** The footnote of one verse. */
data class FootnoteVerseEntity(
    var _id: Int,
    var verse_id: Int,
    var footnote: String?
)
