/*
 * Loads every chapter of one book from the Room table book_chapter_dtls on the IO dispatcher. It
 * maps the rows to display entities on the Default dispatcher and sets the list on chapters back
 * in viewModelScope's main-thread context. The query runs by hand through a RoomSQLiteQuery and a
 * cursor rather than a DAO method. The caller's book category and names are copied onto every
 * chapter.
 */
package app.chapter

import ajl.com.data.entity.BookChapterDetailEntity
import ajl.com.domain.entities.BookDisplayEntity
import ajl.com.domain.entities.ChapterDisplayEntity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChaptersViewModel(private val repository: ChapterRepository) : ViewModel() {

    var chapters = MutableLiveData<List<ChapterDisplayEntity>>()

    /**
     * Each call starts its own coroutine, which is cancelled with the ViewModel. When calls
     * overlap, the last one to finish sets chapters.
     */
    fun fetchChapters(bookDisplayEntity: BookDisplayEntity) = viewModelScope.launch {
        chapters.value = withContext(Dispatchers.Default) {
            val list = withContext(Dispatchers.IO) {
                // Reads the book's chapters straight from the Room database
                val dao = repository.chapterDao
                val bookId = bookDisplayEntity._id
                // The 1 is the bind-argument count. The query comes from a shared pool, so the
                // finally block must release it.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM book_chapter_dtls WHERE book_id == ?", 1)
                query.bindLong(1, bookId.toLong())
                // Throws if this thread is inside a suspending transaction, before any blocking
                // read starts.
                dao.database.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(dao.database, query, false, null)
                try {
                    // Each lookup throws if its column is missing, so a schema mismatch fails
                    // before any row is read.
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id")
                    val bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_id")
                    val chapterNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_no")
                    val verseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse_count")
                    val actualChapterNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actual_chapter_no")
                    val result = ArrayList<BookChapterDetailEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idIndex)
                        val chapterBookId = cursor.getInt(bookIdIndex)
                        val chapterNo = cursor.getInt(chapterNoIndex)
                        val verseCount = cursor.getInt(verseCountIndex)
                        // actual_chapter_no may be NULL. For a row with chapter_no 3 and a NULL
                        // here, the mapping below shows actualChapterNo 3.
                        val actualChapterNo =
                            if (cursor.isNull(actualChapterNoIndex)) null else cursor.getInt(actualChapterNoIndex)
                        result.add(BookChapterDetailEntity(id, chapterBookId, chapterNo, verseCount, actualChapterNo))
                    }
                    result
                } finally {
                    // The cursor is closed and the query returned to the pool even when a lookup
                    // or read throws.
                    cursor.close()
                    query.release()
                }
            }
            // A book with no rows gives an empty list, which is still set on chapters.
            list.map {
                ChapterDisplayEntity(
                    _id = it._id,
                    bookId = it.book_id,
                    testamentType = bookDisplayEntity.bookCategory,
                    bookEngName = bookDisplayEntity.bookEngName,
                    bookMalName = bookDisplayEntity.bookMalName,
                    chapterNo = it.chapter_no,
                    verseCount = it.verse_count,
                    actualChapterNo = it.actual_chapter_no
                        ?: it.chapter_no
                )
            }
        }
    }

}
