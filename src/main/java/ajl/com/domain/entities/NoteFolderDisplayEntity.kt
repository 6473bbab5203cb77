package ajl.com.domain.entities

import java.io.Serializable

/** A notes folder with the number of notes it holds, carried to its notes list. */
data class NoteFolderDisplayEntity(
    var _id: Int,
    var folderName: String?,
    var count: Int
) : Serializable
