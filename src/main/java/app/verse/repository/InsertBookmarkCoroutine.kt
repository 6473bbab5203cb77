package app.verse.repository

import ajl.com.data.entity.BookmarkEntity
import androidx.room.CoroutinesRoom
import app.bible.dao.BookmarkDaoImpl2
import app.bible.dao.InsertBookmarkCallable

class InsertBookmarkCoroutine(
    private val repository: VerseRepository,
    private val bookmarkRef: BookmarkEntity?
) {

    suspend operator fun invoke(): Long {
        val dao = repository.bookmarkDao as BookmarkDaoImpl2
        // Passing true runs the insert inside a database transaction. A null bookmarkRef is passed
        // on unchanged.
        return CoroutinesRoom.execute(dao.database, true, InsertBookmarkCallable(dao, bookmarkRef)) as Long
    }
}
