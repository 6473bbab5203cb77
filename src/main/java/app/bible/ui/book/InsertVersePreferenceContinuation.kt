/*
 * Inserts a verse preference on the IO dispatcher inside an explicit transaction and returns the
 * id from the DAO's insertion adapter.
 */
package app.bible.ui.book

import ajl.com.data.entity.VersePreferenceEntity
import app.bible.dao.VersePreferenceDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun insertVersePreferenceEntity(booksRepository: BookDaoHolder, versePreference: VersePreferenceEntity): Long {
    return withContext(Dispatchers.IO) {
        val bookDao = booksRepository.bookDao as VersePreferenceDaoImpl
        bookDao.database.assertNotSuspendingTransaction()
        bookDao.database.beginTransaction()
        return@withContext try {
            val id = bookDao.insertionAdapter.insertAndReturnId(versePreference)
            // Without this mark, endTransaction rolls the insert back. An exception from the
            // insert skips this line, so nothing is committed.
            bookDao.database.setTransactionSuccessful()
            id
        } finally {
            bookDao.database.endTransaction()
        }
    }
}
