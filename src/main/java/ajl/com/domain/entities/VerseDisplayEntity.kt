/*
 * A verse with its bookmark, note, footnote and tag flags, serializable for passing between
 * screens.
 */
package ajl.com.domain.entities

import java.io.Serializable

/** A verse with its marks; book is the Afrikaans book name, bookNameEng the English one. */
data class VerseDisplayEntity(
    var isChecked: Boolean,
    var verseBookmark: Boolean,
    var verseNote: Boolean,
    var verseFootnote: Boolean,
    var verseId: Int,
    var bookmarkId: Int,
    var testament: String,
    var book: String,
    var bookNo: Int,
    var chapter: Int,
    var actualChapterNo: Int,
    var verse_no: Int,
    var verse: String,
    var heading: String,
    var bookNameEng: String,
    var colorTag: Int?,
    var verseEng: String?
) : Serializable {
    /**
     * Body property, so two verses differing only in selection are still equal, and copy resets it
     * to false.
     */
    var selected: Boolean = false
}
