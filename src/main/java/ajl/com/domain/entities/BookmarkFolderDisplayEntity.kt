package ajl.com.domain.entities

import java.io.Serializable

/** A bookmark folder, carried to its bookmark list. */
data class BookmarkFolderDisplayEntity(
    var id: Int,
    var folderName: String?
) : Serializable
