package ajl.com.data.entity

/**
 * A verses row with its bookmark, note, footnote, folder and colour tag; bookmarked, noted and
 * hasFootnote hold the joined verse id, or 0 when there is none.
 */
data class VerseBookmarkEntity(
    var _id: Int,
    var bookmark_id: Int,
    var bookmarked: Int,
    var hasFootnote: Int,
    var noted: Int,
    var testament: String?,
    var book: String?,
    var book_no: Int?,
    var chapter: Int?,
    var actual_chapter_no: Int,
    var verse_no: Int?,
    var verse: String?,
    var heading: String?,
    var foldername: String?,
    var colorTag: Int?,
    var verse_en: String?,
    var addedon: Long?,
    var book_eng_name: String?,
    var book_mal_name: String?
)
