package app.verse.repository

import ajl.com.data.entity.BookmarkFolderEntity
import app.bible.dao.BookmarkDaoImpl2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * If the insert throws, the transaction ends in finally without being marked successful, so
 * nothing is committed and the exception reaches the caller.
 */
class InsertBookmarkFolderContinuation(private val verseRepository: VerseRepository, private val bookmarkFolderEntity: BookmarkFolderEntity) {
suspend operator fun invoke(): Long = coroutineScope {
    val insertID = async(Dispatchers.IO) {
        val bookmarkDao = verseRepository.bookmarkDao as BookmarkDaoImpl2
        bookmarkDao.database.assertNotSuspendingTransaction()
        bookmarkDao.database.beginTransaction()
        return@async try {
            val id = bookmarkDao.bookmarkFolderInsertionAdapter.insertAndReturnId(bookmarkFolderEntity)
            bookmarkDao.database.setTransactionSuccessful()
            id
        } finally {
            bookmarkDao.database.endTransaction()
        }
    }
    // Yields the id returned by insertAndReturnId.
    insertID.await()
}
}
