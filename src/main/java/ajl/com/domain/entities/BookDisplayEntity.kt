/*
 * A book row shaped for screens and serializable for passing between them.
 */
package ajl.com.domain.entities

import java.io.Serializable

/** A book as the screens show it; selected marks a book picked for the verse box. */
data class BookDisplayEntity(
    var _id: Int,
    var chapterCount: Int,
    var bookCategory: String?,
    var bookEngName: String?,
    var bookMalName: String?,
    var bookShortName: String?
) : Serializable {
    /**
     * Body property: left out of equals, hashCode and copy, but still serialized.
     */
    var selected: Boolean = false
}
