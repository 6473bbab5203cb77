/*
 * A book chosen for the random verse.
 */
package ajl.com.data.entity

/** One row of verse_preference: a book picked for the random verse; id 0 lets SQLite assign it. */
data class VersePreferenceEntity(
    var book_no: Int
) {
    /**
     * Outside the constructor, so equality and copy ignore it.
     */
    var id: Int = 0
}
