package app.bible.ui.book

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteVersePreference(booksViewModel: BooksViewModel, id: Int) {
    withContext(Dispatchers.IO) {
        // The DAO call blocks, so it is kept off the caller's thread.
        return@withContext booksViewModel.repository.bookDao.deleteVersePreferenceEntity(id)
    }
}
