package ajl.com.data.entity

/** A verses row with its book's names. */
data class VerseBookEntity(
    var _id: Int?,
    var testament: String?,
    var book: String?,
    var book_no: Int?,
    var chapter: Int?,
    var actual_chapter_no: Int?,
    var verse_no: Int?,
    var verse: String?,
    var heading: String?,
    var verse_en: String?,
    var book_eng_name: String?,
    var book_mal_name: String?
)
