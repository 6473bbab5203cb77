/*
 * Searches verses for a query and appends the matches to a caller-supplied list as
 * VerseDisplayEntity values. The SQL left-joins bookmark, note, footnote, folder, tag and book
 * tables, so each verse row carries its flags and names. The query runs on Dispatchers.IO through
 * Room without a transaction.
 */
package app.home

import ajl.com.data.entity.VerseBookmarkEntity
import ajl.com.domain.entities.VerseDisplayEntity
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.bible.dao.SearchHistoryDaoImpl
import app.bible.dao.VerseSearchCallable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.Locale

class VerseSearcher(private val repository: HomeRepository) {
    suspend fun searchVerse(query: String, results: ArrayList<VerseDisplayEntity>): ArrayList<VerseDisplayEntity> {
        val verseFromDb: List<VerseBookmarkEntity> = coroutineScope {
            async(Dispatchers.IO) {
                val dao = repository.homeDao as SearchHistoryDaoImpl
                // The search is case-insensitive only for the book's English name and verse_en,
                // which are upper-cased in SQL. v.book and v.verse are compared as stored. For
                // example, "love" becomes "LOVE" and matches any UPPER(verse_en) containing LOVE.
                val q = query.uppercase(Locale.getDefault())
                // At most 1000 rows are returned.
                val statement = RoomSQLiteQuery.acquire(
                    "SELECT v.*,b._id as bookmark_id,b.addedon,b.verse_id as bookmarked,n.verse_id as noted,f.verse_id as hasFootnote,bf.foldername,ta.color_tag as colorTag,boo.book_eng_name,boo.book_mal_name  FROM verses v LEFT JOIN  bookmarks b ON  v._id=b.verse_id LEFT JOIN notes n ON v._id=n.verse_id LEFT JOIN footnotes f ON v._id=f.verse_id LEFT JOIN bookmark_folder bf ON b.folder_id = bf.id LEFT JOIN tags ta ON v._id = ta.verseid LEFT JOIN books boo ON v.book_no=boo._id  WHERE  verse_no>1 AND (  UPPER(boo.book_eng_name) LIKE '%' ||? || '%' OR UPPER(v.verse_en) LIKE '%' ||? || '%' OR v.book LIKE '%' ||? || '%' OR v.verse LIKE '%' ||? || '%')  LIMIT 1000", 4)
                // The same string fills all four placeholders, one for each LIKE '%'||?||'%' test.
                // The rows also exclude verse_no of 1 or less.
                statement.bindString(1, q)
                statement.bindString(2, q)
                statement.bindString(3, q)
                statement.bindString(4, q)
                CoroutinesRoom.execute(dao.database, false, VerseSearchCallable(dao, statement))
            }.await()
        }
        // A non-zero joined id counts as true for the bookmarked, noted and footnote flags. Null
        // text becomes "" and null numbers become -1.
        verseFromDb.forEach { entity ->
            results.add(
                VerseDisplayEntity(
                    false,
                    entity.bookmarked != 0,
                    entity.noted != 0,
                    entity.hasFootnote != 0,
                    entity._id,
                    entity.bookmark_id,
                    entity.testament ?: "",
                    entity.book_mal_name ?: "",
                    entity.book_no ?: -1,
                    entity.chapter ?: -1,
                    entity.actual_chapter_no,
                    entity.verse_no ?: -1,
                    entity.verse ?: "",
                    entity.heading ?: "",
                    entity.book_eng_name ?: "",
                    entity.colorTag,
                    entity.verse_en
                )
            )
        }
        // The list passed in is returned with the new rows added after any existing entries.
        return results
    }
}
