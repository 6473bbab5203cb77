/*
 * Searches verses for the uppercased text, maps each returned row into a VerseDisplayEntity, and
 * appends them to the caller's list, which is then returned.
 */
package app.search.history

import ajl.com.domain.entities.VerseDisplayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun SearchRepository.repoSearchVerse(text: String, results:ArrayList<VerseDisplayEntity>):ArrayList<VerseDisplayEntity> {

    // The async block is awaited at once, so this suspends until the IO query returns.
    val verseFromDB =  coroutineScope { async(Dispatchers.IO) {
        searchHistoryDao.searchVerse(text.uppercase())
    }.await() }

    verseFromDB.forEach {
        // Null text fields become an empty string and null numbers become -1. Integer flags become
        // true when they are nonzero, so a bookmarked value of 2 gives true.
        val verse= VerseDisplayEntity(
            false,
            it.bookmarked != 0,
            it.noted != 0,
            it.hasFootnote != 0,
            it._id,
            it.bookmark_id,
            it.testament ?: "",
            it.book_mal_name ?: "",
            it.book_no ?: -1,
            it.chapter ?: -1,
            it.actual_chapter_no,
            it.verse_no ?: -1,
            it.verse ?: "",
            it.heading ?: "",
            it.book_eng_name ?: "",
            it.colorTag,
            it.verse_en
        )

        // The list is not cleared first, so any entries the caller passed in stay ahead of the new
        // ones.
        results.add(verse)

    }
    return  results
}
