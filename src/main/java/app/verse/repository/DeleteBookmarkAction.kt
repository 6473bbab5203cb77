/*
 * Calls the repository DAO's deleteByVerse with the stored verse id each time it is invoked.
 */
package app.verse.repository

class DeleteBookmarkAction(private val repository: VerseRepository, private val verseId: Int) {
    suspend operator fun invoke() {
    repository.verseDao.deleteByVerse(verseId)
    }
}
