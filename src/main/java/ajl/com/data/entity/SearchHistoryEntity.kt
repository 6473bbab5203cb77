/*
 * A stored search's keyword, time and result count.
 */
package ajl.com.data.entity

/** One row of search_history; _id stays 0 until the row is read back or inserted. */
data class SearchHistoryEntity(
    var keyword: String,
    var dateInMillis: Long,
    var resultNo: Int
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var _id: Int = 0
}
