/*
 * Inserts a colour tag through the repository's DAO on the IO dispatcher; invoke suspends until
 * the insert ends and returns the Long from insertColorTag. The DAO must be a VerseDaoImpl, or the
 * cast throws.
 */
package app.verse.repository

import ajl.com.data.entity.ColorTagEntity
import app.bible.dao.VerseDaoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class InsertColorTagCoroutine(
    private val scope: CoroutineScope,
    private val repository: VerseRepository,
    private val colorTag: ColorTagEntity
) {
    suspend operator fun invoke(): Long {
        return scope.async(Dispatchers.IO) {
            return@async (repository.verseDao as VerseDaoImpl)
                .insertColorTag(colorTag)
        }.await()
    }
}
