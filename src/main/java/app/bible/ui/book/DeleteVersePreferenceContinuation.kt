package app.bible.ui.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteVersePreference(booksViewModel: BooksViewModel, id: Int) {
    withContext(Dispatchers.IO) {
        // The DAO call blocks, so it is kept off the caller's thread.
        return@withContext booksViewModel.repository.bookDao.deleteVersePreferenceEntity(id)
    }
}

/** The coroutine that the verse box sheet's Save launches for each unticked book. */
class DeleteVersePreferenceContinuation(private val viewModel: BooksViewModel, private val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteVersePreference(viewModel, id)
}
