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
suspend fun insertBookmarkFolder(verseRepository: VerseRepository, bookmarkFolderEntity: BookmarkFolderEntity): Long = coroutineScope {
    val insertID = async(Dispatchers.IO) {
        val bookmarkDao = verseRepository.bookmarkDao as BookmarkDaoImpl2
        bookmarkDao.db.assertNotSuspendingTransaction()
        bookmarkDao.db.beginTransaction()
        return@async try {
            val id = bookmarkDao.bookmarkFolderInsertionAdapter.insertAndReturnId(bookmarkFolderEntity)
            bookmarkDao.db.setTransactionSuccessful()
            id
        } finally {
            bookmarkDao.db.endTransaction()
        }
    }
    // Yields the id returned by insertAndReturnId.
    insertID.await()
}
