/*
 * Picks a single verse at random, together with the book's two name columns, running the query on
 * the IO dispatcher and waiting for its result.
 */
package app.verse.repository

import ajl.com.data.entity.VerseBookEntity
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.bible.dao.VerseBookQuery
import app.bible.dao.VerseDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RandomVerseCoroutine(private val repository: VerseRepository) {

    suspend operator fun invoke(): VerseBookEntity? =
        coroutineScope {
            val randomVerse = async(Dispatchers.IO) {
                val dao = repository.verseDao as VerseDaoImpl
                // The inner join limits the pick to verses whose book has a row in
                // verse_preference, and the left join keeps a verse even without a matching books
                // row.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT verses.*,books.book_eng_name,books.book_mal_name FROM verses INNER JOIN verse_preference ON verses.book_no=verse_preference.book_id LEFT JOIN books ON  books._id=verses.book_no ORDER BY RANDOM() LIMIT 1",
                    0
                )
                // False means no transaction; the callable's result is cast to a nullable entity.
                CoroutinesRoom.execute(dao.database, false, VerseBookQuery(dao, query)) as VerseBookEntity?
            }
            randomVerse.await()
        }
}
