/*
 * Lists every note folder with how many notes it holds, for display. It reaches the database by
 * casting the repository's DAO to its generated implementation. It runs a raw Room query on the IO
 * dispatcher and maps each cursor row into a display entity, freeing the cursor and query whatever
 * happens.
 */
package app.verse.repository

import ajl.com.domain.entities.NoteFolderDisplayEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.bible.dao.VerseDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AllNoteFoldersCoroutine(private val repository: VerseRepository) {

    suspend operator fun invoke():List<NoteFolderDisplayEntity>{
        return withContext(Dispatchers.IO) {
            val dao = repository.verseDao as VerseDaoImpl
            // The left join keeps folders that hold no notes, with a count of 0. Grouping gives one
            // row per folder.
            val query = RoomSQLiteQuery.acquire(
                "SELECT notes_folder.id as _id,notes_folder.foldername as folderName,COUNT(notes.folder_id) as count FROM notes_folder LEFT JOIN notes ON notes.folder_id = notes_folder.id GROUP BY notes_folder.id",
                0
            )
            // Room's check that the caller is not inside a suspending transaction, made before
            // this blocking read.
            dao.database.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(dao.database, query, false, null)
            try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id")
                val folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName")
                val countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count")
                // Sized from the cursor's row count, so three folders allocate three slots up
                // front.
                val noteFoldersList = ArrayList<NoteFolderDisplayEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(idIndex)
                    val folderName = cursor.getString(folderNameIndex)
                    val count = cursor.getInt(countIndex)
                    noteFoldersList.add(NoteFolderDisplayEntity(id, folderName, count))
                }
                noteFoldersList
            } finally {
                cursor.close()
                query.release()
            }
        }
    }
}
