/*
 * Hands a verse preference to insertVersePreferenceEntity, with the view model's repository, on
 * Dispatchers.Default; InsertVersePreferenceAction wraps that call as a suspend function of
 * CoroutineScope that can be passed to launch.
 */
package app.bible.ui.book

import ajl.com.data.entity.VersePreferenceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BooksViewModel.insertVersePreferenceAction(preference: VersePreferenceEntity) {
    withContext(Dispatchers.Default) {
        insertVersePreferenceEntity(repository, preference)
    }
}

/** The coroutine that the verse box sheet's Save launches for each ticked book. */
class InsertVersePreferenceAction(private val viewModel: BooksViewModel, private val preference: VersePreferenceEntity) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and invoke returns only after insertVersePreferenceEntity
     * returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.insertVersePreferenceAction(preference)
}
