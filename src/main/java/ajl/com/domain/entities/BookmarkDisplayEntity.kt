package ajl.com.domain.entities

import java.io.Serializable

/** A bookmarked verse; book is the Afrikaans book name, book_eng_name the English one. */
data class BookmarkDisplayEntity(
    var checked: Boolean,
    var verse_id: Int,
    var bookmark_id: Int,
    var testament: String,
    var book: String,
    var book_no: Int,
    var chapter: Int,
    var chapter_no: Int,
    var verse_no: Int,
    var verse: String,
    var heading: String,
    var foldername: String?,
    var addedon: Long,
    var verseEn: String?,
    var book_eng_name: String
) : Serializable
