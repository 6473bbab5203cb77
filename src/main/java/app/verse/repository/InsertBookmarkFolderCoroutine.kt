/*
 * Inserts one bookmark folder row on the IO dispatcher inside an explicit database transaction and
 * suspends the caller until the new row id comes back.
 */
package app.verse.repository

import ajl.com.data.entity.BookmarkFolderEntity
import app.bible.dao.VerseDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * If the insert throws, the transaction ends in finally without being marked successful, so
 * nothing is committed and the exception reaches the caller.
 */
class InsertBookmarkFolderCoroutine(private val verseRepository: VerseRepository, private val bookmarkFolderEntity: BookmarkFolderEntity) {
suspend operator fun invoke(): Long = coroutineScope {
    val insertID = async(Dispatchers.IO) {
        // The cast ties this to VerseDaoImpl; any other VerseDao throws ClassCastException.
        val verseDao = verseRepository.verseDao as VerseDaoImpl
        // Room's check fails here if a suspending transaction is already open, because the
        // blocking begin and end below must not be nested inside one.
        verseDao.database.assertNotSuspendingTransaction()
        verseDao.database.beginTransaction()
        return@async try {
            val id = verseDao.bookmarkFolderInsertionAdapter.insertAndReturnId(bookmarkFolderEntity)
            verseDao.database.setTransactionSuccessful()
            id
        } finally {
            verseDao.database.endTransaction()
        }
    }
    // Yields the id returned by insertAndReturnId.
    insertID.await()
}
}
