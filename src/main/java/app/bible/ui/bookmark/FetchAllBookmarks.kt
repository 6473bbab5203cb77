/*
 * Builds a live stream of bookmark display rows. fetchAllBookmarks picks a source flow: one of
 * three fixed Room queries chosen by sort order, the DAO's getBookmarks list, or the folder query
 * from fetchFolderBookmarks when a folder id is given. It then maps every list that source emits
 * from VerseBookmarkEntity rows into BookmarkDisplayEntity values. The Room flows built here
 * observe the bookmarks, verses, notes, footnotes and books tables, so a change to any of them
 * reruns the query and emits a fresh mapped list.
 */
package app.bible.ui.bookmark

import ajl.com.data.entity.VerseBookmarkEntity
import ajl.com.domain.entities.BookmarkDisplayEntity
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.bible.dao.BookmarkDaoImpl
import app.bible.dao.BookmarkFetchCallable
import app.bible.dao.BookmarkFetchCallableAlt
import app.bible.dao.BookmarkFetchCallableCopy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

// Sort orders 1, 3 and 4 run their own queries; any other value uses the DAO's default bookmark list.
// A folderId other than 0 lists that bookmark folder's bookmarks only, in the same sort orders.
fun BookmarkViewModel.fetchAllBookmarks(
    sortOrder: Int,
    folderId: Int
): Flow<List<BookmarkDisplayEntity>> = flow {
    // coroutineScope ties the async child to this flow's collector, so cancelling collection also
    // cancels it. emit stays outside async because a flow may only emit from the coroutine that
    // collects it.
    coroutineScope {
        // async only chooses and builds the source flow. Acquiring a query and calling createFlow
        // read no rows; the Room queries built here run only once bookmarkList is collected below.
        val verseFromDB = async(Dispatchers.IO) {
            // Example: folderId 7 with sortOrder 4 skips the when and returns the folder flow
            // ordered by b.addedon DESC, with 7 bound to b.folder_id.
            if (folderId != 0) return@async fetchFolderBookmarks(sortOrder, folderId)
            when (sortOrder) {
                1 -> {
                    // The cast needs the delegate to be a BookmarkDaoImpl, whose database
                    // createFlow requires; any other DAO type throws ClassCastException here.
                    val bookmarkDao = repository.selectNoteDaoDelegate() as BookmarkDaoImpl
                    // The argument count is 0 because this SQL has no placeholders. Order 1 lists
                    // bookmarks by ascending bookmark _id.
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT v.*,b._id as bookmark_id,b.verse_id as bookmarked,b.addedon,n.verse_id as noted,f.verse_id as hasFootnote,bk.book_eng_name, bk.book_mal_name  FROM bookmarks b INNER JOIN  verses v ON  v._id=b.verse_id LEFT JOIN notes n ON v._id=n.verse_id LEFT JOIN footnotes f ON v._id=f.verse_id LEFT JOIN books bk ON v.book_no = bk._id ORDER BY b._id ASC",
                        0
                    )
                    // inTransaction is false. The table array is what Room observes, so a new row
                    // in notes or footnotes also re-emits the whole list.
                    CoroutinesRoom.createFlow(
                        bookmarkDao.database,
                        false,
                        arrayOf("bookmarks", "verses", "notes", "footnotes", "books"),
                        BookmarkFetchCallable(bookmarkDao, query)
                    )
                }
                3 -> {
                    val bookmarkDao = repository.selectNoteDaoDelegate() as BookmarkDaoImpl
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT v.*,b._id as bookmark_id,b.verse_id as bookmarked,b.addedon,n.verse_id as noted,f.verse_id as hasFootnote,bk.book_eng_name, bk.book_mal_name   FROM bookmarks b INNER JOIN  verses v ON  v._id=b.verse_id LEFT JOIN notes n ON v._id=n.verse_id LEFT JOIN footnotes f ON v._id=f.verse_id LEFT JOIN books bk ON v.book_no = bk._id ORDER BY b.addedon ASC",
                        0
                    )
                    CoroutinesRoom.createFlow(
                        bookmarkDao.database,
                        false,
                        arrayOf("bookmarks", "verses", "notes", "footnotes", "books"),
                        BookmarkFetchCallableAlt(bookmarkDao, query)
                    )
                }
                // Order 4 reverses order 3 and puts the newest addedon first: for example, addedon
                // values 10, 30 and 20 come out as 30, 20, 10.
                4 -> {
                    val bookmarkDao = repository.selectNoteDaoDelegate() as BookmarkDaoImpl
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT v.*,b._id as bookmark_id,b.verse_id as bookmarked,b.addedon,n.verse_id as noted,f.verse_id as hasFootnote,bk.book_eng_name, bk.book_mal_name   FROM bookmarks b INNER JOIN  verses v ON  v._id=b.verse_id LEFT JOIN notes n ON v._id=n.verse_id LEFT JOIN footnotes f ON v._id=f.verse_id  LEFT JOIN books bk ON v.book_no = bk._id ORDER BY b.addedon DESC",
                        0
                    )
                    CoroutinesRoom.createFlow(
                        bookmarkDao.database,
                        false,
                        arrayOf("bookmarks", "verses", "notes", "footnotes", "books"),
                        BookmarkFetchCallableCopy(bookmarkDao, query)
                    )
                }
                else -> repository.selectNoteDaoDelegate().getBookmarks()
            }
        }
        // await returns the chosen flow. Collecting it suspends here for as long as the source
        // keeps emitting, so a Room-backed result never completes on its own.
        val bookmarkList: Flow<List<VerseBookmarkEntity>> = verseFromDB.await()
        // Null columns get fixed fallbacks: empty strings, -1 for numbers and -1L for addedon. For
        // example, a verse with no heading gets heading "". book takes the book_mal_name
        // column, and checked always starts false.
        bookmarkList.collect { bookmarkEntityVerses: List<VerseBookmarkEntity> ->
            emit(bookmarkEntityVerses.map { bookmarkEntityVerse ->
                val bookmarkDisplay = BookmarkDisplayEntity(
                    checked = false,
                    verse_id = bookmarkEntityVerse._id,
                    bookmark_id = bookmarkEntityVerse.bookmark_id,
                    testament = bookmarkEntityVerse.testament ?: "",
                    book = bookmarkEntityVerse.book_mal_name ?: "",
                    book_no = bookmarkEntityVerse.book_no ?: -1,
                    chapter = bookmarkEntityVerse.chapter ?: -1,
                    chapter_no = bookmarkEntityVerse.actual_chapter_no,
                    verse_no = bookmarkEntityVerse.verse_no ?: -1,
                    verse = bookmarkEntityVerse.verse ?: "",
                    heading = bookmarkEntityVerse.heading ?: "",
                    foldername = bookmarkEntityVerse.foldername,
                    addedon = bookmarkEntityVerse.addedon ?: -1L,
                    verseEn = bookmarkEntityVerse.verse_en,
                    book_eng_name = bookmarkEntityVerse.book_eng_name ?: ""
                )
                bookmarkDisplay
            })
        }
    }
}

// The same join and columns for one bookmark folder, its id bound; the ORDER BY of each sort order
// above (the DAO's default: newest bookmark _id first).
private fun BookmarkViewModel.fetchFolderBookmarks(sortOrder: Int, folderId: Int): Flow<List<VerseBookmarkEntity>> {
    val bookmarkDao = repository.selectNoteDaoDelegate() as BookmarkDaoImpl
    // order only ever holds one of these four fixed clauses, so the interpolated SQL text varies
    // by sort order alone; folderId goes in through the bound parameter.
    val order = when (sortOrder) { 1 -> "b._id ASC"; 3 -> "b.addedon ASC"; 4 -> "b.addedon DESC"; else -> "b._id DESC" }
    val query = RoomSQLiteQuery.acquire(
        "SELECT v.*,b._id as bookmark_id,b.verse_id as bookmarked,b.addedon,n.verse_id as noted,f.verse_id as hasFootnote,bk.book_eng_name, bk.book_mal_name FROM bookmarks b INNER JOIN verses v ON v._id=b.verse_id LEFT JOIN notes n ON v._id=n.verse_id LEFT JOIN footnotes f ON v._id=f.verse_id LEFT JOIN books bk ON v.book_no = bk._id WHERE b.folder_id = ? ORDER BY $order",
        1
    )
    // The bindLong index is 1-based and matches the single ? counted in acquire; the Int id is
    // widened to Long.
    query.bindLong(1, folderId.toLong())
    // Every sort order reads through BookmarkFetchCallable here, unlike the per-order callables
    // above.
    return CoroutinesRoom.createFlow(bookmarkDao.database, false, arrayOf("bookmarks", "verses", "notes", "footnotes", "books"), BookmarkFetchCallable(bookmarkDao, query))
}
