package app.verse.repository

internal suspend fun VerseRepository.deleteBookmark(bookmarkId: Int) {
    // Unlike the insert helpers, this does not switch to IO and publishes no LiveData result.
    dao.deleteByVerse(bookmarkId)
}
