package app.bible.ui.book

import ajl.com.data.entity.VersePreferenceEntity
import app.bible.dao.VersePreferenceDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun insertVersePreferenceEntity(booksRepository: BooksRepository, versePreference: VersePreferenceEntity): Long {
    return withContext(Dispatchers.IO) {
        val bookDao = booksRepository.bookDao as VersePreferenceDaoImpl
        bookDao.db.assertNotSuspendingTransaction()
        bookDao.db.beginTransaction()
        // If the insert throws, finally ends the transaction without marking it successful. It
        // rolls back and the exception propagates.
        return@withContext try {
            val id = bookDao.versePreferenceInsertionAdapter.insertAndReturnId(versePreference)
            bookDao.db.setTransactionSuccessful()
            id
        } finally {
            bookDao.db.endTransaction()
        }
    }
}
