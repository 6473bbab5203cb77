package ajl.com.domain.entities

import java.io.Serializable

/** A chapter of a book, carried to the verse pages. */
data class ChapterDisplayEntity(
    var _id: Int,
    var bookId: Int,
    var testamentType: String?,
    var bookEngName: String?,
    var bookMalName: String?,
    var chapterNo: Int,
    var verseCount: Int,
    var actualChapterNo: Int
) : Serializable
