package app.verse.repository

import ajl.com.data.entity.BookmarkEntity
import androidx.room.CoroutinesRoom
import app.bible.dao.BookmarkDaoImpl2
import app.bible.dao.InsertBookmarkCallable

class InsertBookmarkCoroutine(
    private val repository: VerseRepository,
    private val bookmarkRef: BookmarkEntity?
) {

    suspend fun insertBookmark(): LongArray? {
        val dao = repository.bookmarkDao as BookmarkDaoImpl2
        // Passing true runs the insert inside a database transaction. A null bookmarkRef is passed
        // on unchanged.
        return CoroutinesRoom.execute(dao.db, true, InsertBookmarkCallable(dao, bookmarkRef))
    }
}
