package app.bible.ui.book

import ajl.com.data.entity.VersePreferenceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BooksViewModel.insertVersePreferenceAction(preference: VersePreferenceEntity) {
    // Moves the insert off the caller's thread and suspends until it finishes.
    withContext(Dispatchers.Default) {
        repository.insertVersePreference(preference)
    }
}
