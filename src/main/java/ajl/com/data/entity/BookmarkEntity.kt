package ajl.com.data.entity

/** One row of bookmarks; an _id of 0 lets SQLite assign the id. */
data class BookmarkEntity(
    var _id: Int = 0,
    var verse_id: Int,
    var addedon: Long,
    var folder_id: Int
)
