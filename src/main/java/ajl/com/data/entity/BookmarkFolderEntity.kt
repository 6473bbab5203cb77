package ajl.com.data.entity

/** One row of bookmark_folder; an id of 0 lets SQLite assign the id. */
data class BookmarkFolderEntity(
    var id: Int,
    var foldername: String?
)
