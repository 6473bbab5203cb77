/*
 * Reads every book joined with its verse preference rows and returns display entities whose
 * selected flag is set where a preference row exists. The extension runs one raw Room query on the
 * IO dispatcher through the holder's bookDao, maps the cursor rows into BookPreferenceEntity
 * objects, then converts them to BookDisplayEntity after returning to the caller's context.
 */
package app.bible.ui.book

import ajl.com.data.entity.BookPreferenceEntity
import ajl.com.domain.entities.BookDisplayEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.bible.dao.VersePreferenceDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookDaoHolder.allPreferenceBooks(): ArrayList<BookDisplayEntity> {
    val booksRepository = this
    var allPreferenceBooks: ArrayList<BookPreferenceEntity>
    var bookPreferenceEntityList = ArrayList<BookDisplayEntity>()
    allPreferenceBooks = withContext(Dispatchers.IO) {
        // The cast throws ClassCastException unless bookDao is a VersePreferenceDaoImpl, the type
        // that exposes database.
        val bookDao = booksRepository.bookDao as VersePreferenceDaoImpl
        // LEFT JOIN keeps books that have no preference row and leaves selected null for them. A
        // book with two preference rows appears twice in the result.
        val query = RoomSQLiteQuery.acquire("SELECT books.*,verse_preference.book_id as selected FROM books LEFT JOIN verse_preference ON books._id = verse_preference.book_id ", 0)
        bookDao.database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(bookDao.database, query, false, null)
        return@withContext try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id")
            val chapterCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_count")
            val bookCatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_cat")
            val bookEngNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_eng_name")
            val bookMalNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_mal_name")
            val bookShortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_short_name")
            // Each lookup throws if the column is missing from the result, so a schema change
            // fails here instead of reading the wrong column.
            val selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected")
            val books = ArrayList<BookPreferenceEntity>(cursor.count)
            while (cursor.moveToNext()) {
                books.add(BookPreferenceEntity(cursor.getInt(idIndex),
                        cursor.getInt(chapterCountIndex),
                        cursor.getString(bookCatIndex),
                        cursor.getString(bookEngNameIndex),
                        cursor.getString(bookMalNameIndex),
                        cursor.getString(bookShortNameIndex),
                        cursor.getInt(selectedIndex)))
            }
            books
        } finally {
            // The cursor is closed and the query released to Room's pool even when a column lookup
            // or a row read throws.
            cursor.close()
            query.release()
        }
    }
    // This mapping runs after withContext returns, so it runs on the caller's dispatcher, not on
    // IO.
    for (bookPreferenceEntity in allPreferenceBooks) {
        val myBook = BookDisplayEntity(bookPreferenceEntity._id,
                bookPreferenceEntity.chapter_count,
                bookPreferenceEntity.book_cat,
                bookPreferenceEntity.book_eng_name,
                bookPreferenceEntity.book_mal_name,
                bookPreferenceEntity.book_short_name)
        // this is different, not for books
        myBook.selected = bookPreferenceEntity.selected != 0
        bookPreferenceEntityList.add(myBook)
    }
    return bookPreferenceEntityList
}
