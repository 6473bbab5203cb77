/*
 * Fetches every note folder from the note DAO on the IO dispatcher and hands the query result
 * straight back to the suspending caller.
 */
package app.note.coroutine

import ajl.com.domain.entities.NoteFolderDisplayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getAllNoteFoldersBlock(repository : NotesRepository) : List<NoteFolderDisplayEntity> {

    val list = mutableListOf<NoteFolderDisplayEntity>()

    //get all data from note db query
    val books = withContext(Dispatchers.IO){
        repository.noteDao.getAllNoteFolderQuery()
    }

    return books
}
