package ajl.com.data.entity

/** One row of the books table. */
data class BookEntity(
    var _id: Int,
    var chapterCount: Int,
    var bookCategory: String?,
    var bookEngName: String?,
    var bookMalName: String?,
    var bookShortName: String?
)
