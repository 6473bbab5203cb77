package ajl.com.data.entity

/** A books row joined with verse_preference; selected is the preferred book's id, or 0. */
data class BookPreferenceEntity(
    var _id: Int,
    var chapter_count: Int,
    var book_cat: String?,
    var book_eng_name: String?,
    var book_mal_name: String?,
    var book_short_name: String?,
    var selected: Int
)
