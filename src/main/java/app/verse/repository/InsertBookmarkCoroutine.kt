/*
 * Saves one bookmark through Room's coroutine helper, which runs the insert callable inside a
 * transaction because the flag is true, and returns its result as a Long.
 */
package app.verse.repository

import ajl.com.data.entity.BookmarkEntity
import androidx.room.CoroutinesRoom
import app.bible.dao.InsertBookmarkCallable
import app.bible.dao.VerseDaoImpl

class InsertBookmarkCoroutine(
    private val repository: VerseRepository,
    private val bookmarkRef: BookmarkEntity?
) {

    suspend operator fun invoke(): Long {
        val dao = repository.verseDao as VerseDaoImpl
        return CoroutinesRoom.execute(dao.database, true, InsertBookmarkCallable(dao, bookmarkRef)) as Long
    }
}
