/*
 * Loads every row of the books table and returns the rows as BookDisplayEntity objects. getBooks
 * switches to the Main dispatcher and starts the raw Room query as an async child on IO. It awaits
 * the child's BookEntity list, then copies each entity into a display entity on Main. Callers can
 * therefore hand the result straight to UI state.
 */
package app.bible.ui.book

import ajl.com.data.entity.BookEntity
import ajl.com.domain.entities.BookDisplayEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.bible.dao.VersePreferenceDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun getBooks(booksRepository: BookDaoHolder): ArrayList<BookDisplayEntity> = withContext(Dispatchers.Main) {
    var bookEntityList: ArrayList<BookEntity>
    var bookDisplay = ArrayList<BookDisplayEntity>()
    // async is a child of the withContext scope, so a failure in the query cancels getBooks and
    // await rethrows it.
    val books = async(Dispatchers.IO) {
        // This throws ClassCastException unless bookDao is a VersePreferenceDaoImpl, which exposes
        // database.
        val bookDao = booksRepository.bookDao as VersePreferenceDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM books", 0)
        bookDao.database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(bookDao.database, query, false, null)
        return@async try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id")
            val chapterCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_count")
            val bookCatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_cat")
            val bookEngNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_eng_name")
            val bookMalNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_mal_name")
            val bookShortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_short_name")
            val list = ArrayList<BookEntity>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(BookEntity(cursor.getInt(idIndex),
                        cursor.getInt(chapterCountIndex),
                        cursor.getString(bookCatIndex),
                        cursor.getString(bookEngNameIndex),
                        cursor.getString(bookMalNameIndex),
                        cursor.getString(bookShortNameIndex)))
            }
            list
        } finally {
            // The cursor is closed and the query released whether or not reading the rows throws.
            cursor.close()
            query.release()
        }
    }
    bookEntityList = books.await()
    for (bookEntity in bookEntityList) {
        // Fields are copied one for one, and an empty table gives an empty list.
        bookDisplay.add(BookDisplayEntity(bookEntity._id, bookEntity.chapterCount, bookEntity.bookCategory, bookEntity.bookEngName, bookEntity.bookMalName, bookEntity.bookShortName))
    }
    bookDisplay
}
