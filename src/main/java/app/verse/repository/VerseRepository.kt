package app.verse.repository

import app.bible.dao.BookmarkDao2

/**
 * Holds the DAO that the verse coroutines query; `bookmarkDao` and `dao` are the same object.
 */
class VerseRepository(val bookmarkDao: BookmarkDao2) {
    val dao: BookmarkDao2
        get() = bookmarkDao
}
