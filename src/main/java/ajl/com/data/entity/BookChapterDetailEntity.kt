package ajl.com.data.entity

/** One row of book_chapter_dtls; actual_chapter_no is null until it has been set. */
data class BookChapterDetailEntity(
    var _id: Int,
    var book_id: Int,
    var chapter_no: Int,
    var verse_count: Int,
    var actual_chapter_no: Int?
)
