/*
 * Loads every verse of one chapter with its bookmark, note, footnote, folder, colour tag and
 * book-name data, and turns each into a display entity. The query runs on the IO dispatcher
 * through Room's coroutine helper, and the mapping then happens in the caller's context. The list
 * given at construction is appended to and returned, so any entries it already held stay ahead of
 * the new ones.
 */
package app.verse.repository

import ajl.com.data.entity.VerseBookmarkEntity
import ajl.com.domain.entities.ChapterDisplayEntity
import ajl.com.domain.entities.VerseDisplayEntity
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.bible.dao.VerseBookmarkQuery
import app.bible.dao.VerseDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class VersesCoroutine(private val repository: VerseRepository,private val chapter: ChapterDisplayEntity,private val language:String,private val verses:ArrayList<VerseDisplayEntity>) {

    suspend operator fun invoke(): ArrayList<VerseDisplayEntity> {
       // GROUP BY v._id keeps one row per verse even when several notes, tags or footnotes match
       // it, and rows come back in ascending verse number.
       val verseFromDB: List<VerseBookmarkEntity> = coroutineScope {
            val verseDB = async(Dispatchers.IO) {
                val dao = repository.verseDao as VerseDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT v.*,b._id as bookmark_id, b.addedon,b.verse_id as bookmarked,n.verse_id as noted,f.verse_number as hasFootnote,bf.foldername,ta.color_tag as colorTag,boo.book_eng_name,boo.book_mal_name  FROM verses v LEFT JOIN  bookmarks b ON  v._id=b.verse_id LEFT JOIN notes n ON v._id=n.verse_id LEFT JOIN footnotes f ON v.verse_no=f.verse_number AND f.book_id == ? AND f.chapter_no == ? LEFT JOIN bookmark_folder bf ON b.folder_id = bf.id LEFT JOIN tags ta ON v._id = ta.verseid LEFT JOIN books boo ON v.book_no = boo._id WHERE book_no == ? AND chapter ==?  GROUP BY v._id ORDER BY v.verse_no ASC",
                    4
                )
                // The book id fills two placeholders: the footnote join's book filter and the
                // WHERE clause.
                val bookId = chapter.bookId.toLong()
                query.bindLong(1, bookId)
                // The footnote join matches on actualChapterNo, while the verse filter at
                // parameter 4 uses chapterNo, so the two numbering schemes are kept apart.
                query.bindLong(2, chapter.actualChapterNo.toLong())
                query.bindLong(3, bookId)
                query.bindLong(4, chapter.chapterNo.toLong())
                CoroutinesRoom.execute(dao.database, false, VerseBookmarkQuery(dao, query))
            }
            verseDB.await()
        }
        for(verse in verseFromDB)
        {
            // Flags come from the left-joined id columns compared with 0. Missing text falls back
            // to an empty string and missing numbers to -1, and the English book name comes from
            // the chapter rather than from the row.
            val verseDisplayEntity= VerseDisplayEntity(
                isChecked = false,
                verseBookmark = verse.bookmarked != 0,
                verseNote = verse.noted != 0,
                verseFootnote = verse.hasFootnote != 0,
                verseId = verse._id,
                bookmarkId = verse.bookmark_id,
                testament = verse.testament?:"",
                book = verse.book_mal_name?:"",
                bookNo = verse.book_no?:-1,
                chapter = verse.chapter?: -1,
                actualChapterNo = verse.actual_chapter_no,
                verse_no = verse.verse_no ?: -1,
                verse = verse.verse?:"",
                heading = verse.heading?:"",
                bookNameEng = chapter.bookEngName?:"",
                colorTag = verse.colorTag,
                verseEng = verse.verse_en?:"")
            // in English mode, verses without an English text are skipped
            if(language=="English"){
                if(verse.verse_en!=null)
                  verses.add(verseDisplayEntity)
            }else
               verses.add(verseDisplayEntity)
        }

        return  verses
    }
}
