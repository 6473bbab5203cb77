/*
 * Looks up the footnote attached to one verse, matched by verse number, book id and chapter number
 * together. The three values fixed at construction are bound as the query's parameters and the
 * read runs on the IO dispatcher. The first matching row becomes the result, and null is returned
 * when nothing matches.
 */
package app.verse.repository

import ajl.com.data.entity.FootnoteVerseEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.bible.dao.VerseDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FootnoteFromVerseCoroutine(private val repository: VerseRepository,private val verseNumber:Int,private val bookId:Int,private val chapterNo:Int) {

    suspend operator fun invoke(): FootnoteVerseEntity? {
        return withContext(Dispatchers.IO) {
            val dao = repository.verseDao as VerseDaoImpl
            var footnote: FootnoteVerseEntity? = null
            val query = RoomSQLiteQuery.acquire(
                "SELECT _id,verse_id,footnote FROM footnotes WHERE verse_number==? AND book_id==? AND chapter_no ==?",
                3
            )
            // Parameters are 1-based and follow the placeholder order: verse number, then book,
            // then chapter.
            query.bindLong(1, verseNumber.toLong())
            query.bindLong(2, bookId.toLong())
            query.bindLong(3, chapterNo.toLong())
            dao.database.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(dao.database, query, false, null)
            try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id")
                val verseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse_id")
                val footnoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "footnote")
                // Only the first row is read; any further matches for the same verse are ignored.
                if (cursor.moveToFirst()) {
                    val id = cursor.getInt(idIndex)
                    val verseId = cursor.getInt(verseIdIndex)
                    val text = cursor.getString(footnoteIndex)
                    footnote = FootnoteVerseEntity(id, verseId, text)
                }
            } finally {
                cursor.close()
                query.release()
            }
            // Returned after the finally block, so the cursor is already closed and the query
            // released.
            footnote
        }
    }
}
