/*
 * Holds one verse record: testament, book, chapter numbers, verse number, heading and two nullable
 * verse texts. As a data class, its equality, hashing and copy come from all ten constructor
 * properties.
 */
package ajl.com.data.entity

data class VerseEntity (
    var _id: Int,
    var testament : String,
    var book      :  String,
    var book_no   : Int,
    var chapter   : Int,
    var actual_chapter_no : Int,
    var verse_no  : Int,
    var verse     :  String?,
    var heading    : String,
    var verseEn    :   String?)
{
    /**
     * Builds the usual data-class text layout by hand, so any added property must also be appended
     * here; a null verse or verseEn prints as "null".
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("VerseEntity(_id=").append(_id)
            .append(", testament=").append(testament)
            .append(", book=").append(book)
            .append(", book_no=").append(book_no)
            .append(", chapter=").append(chapter)
            .append(", actual_chapter_no=").append(actual_chapter_no)
            .append(", verse_no=").append(verse_no)
            .append(", verse=").append(verse)
            .append(", heading=").append(heading)
            .append(", verseEn=").append(verseEn)
            .append(")")
        return sb.toString()
    }

}
