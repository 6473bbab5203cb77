/*
 * Reads at most ten rows from the Room table footnotes, with no filter or ordering, on the IO
 * dispatcher. It maps them to FootNoteDisplayEntity on the Default dispatcher and sets the list on
 * the view model's footnotes. The query runs by hand against the repository's DAO database through
 * a cursor.
 */
package app.footnote

import ajl.com.data.entity.FootnoteEntity
import ajl.com.domain.entities.FootNoteDisplayEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Setting LiveData.value needs the main thread, and withContext resumes in the caller's context,
 * so the caller must run this on main.
 */
internal suspend fun getFootNotesCoroutine(viewModel: FootNoteViewModel) {
    viewModel.footnotes.value = withContext(Dispatchers.Default) {
        val list = withContext(Dispatchers.IO) {
            // Reads the first footnotes straight from the Room database
            val dao = viewModel.repository.footnoteDao
            // There are no bind arguments, hence 0. Without ORDER BY, SQLite decides which ten
            // rows come back.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM footnotes LIMIT 10", 0)
            dao.database.assertNotSuspendingTransaction()
            // Throws above if called inside a suspending transaction. The pooled query and the
            // cursor are released in the finally block.
            val cursor = DBUtil.query(dao.database, query, false, null)
            try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id")
                val testamentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "testament")
                val bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_name")
                val bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_id")
                val chapterNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_no")
                val verseNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse_number")
                val verseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse_id")
                val footnoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "footnote")
                val result = ArrayList<FootnoteEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(idIndex)
                    val testament = cursor.getString(testamentIndex)
                    val bookName = cursor.getString(bookNameIndex)
                    val bookId = cursor.getInt(bookIdIndex)
                    val chapterNo = cursor.getInt(chapterNoIndex)
                    val verseNumber = cursor.getInt(verseNumberIndex)
                    val verseId = cursor.getInt(verseIdIndex)
                    // The footnote text may be NULL. The mapping below turns a null into an empty
                    // string.
                    val footnote = cursor.getString(footnoteIndex)
                    result.add(FootnoteEntity(id, testament, bookName, bookId, chapterNo, verseNumber, verseId, footnote))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        }
        // Copies each entity onto the display type field for field. An empty table gives an empty
        // list.
        list.map {
            FootNoteDisplayEntity(
                _id = it._id,
                testament = it.testament,
                book = it.book,
                book_no = it.book_no,
                chapter_no = it.chapter_no,
                verse_no = it.verse_no,
                footnote = it.footnote ?: ""
            )
        }
    }
}
