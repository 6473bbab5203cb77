/*
 * Deletes the bookmark for one verse id without blocking the caller: invoke launches into the
 * supplied scope and runs DeleteBookmarkAction against the view model's repository on the IO
 * dispatcher.
 */
package app.verse.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteBookmarkCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: VerseViewModel,
    private val verseId: Int,
) {
    operator fun invoke(): Job {
        return scope.launch {
            withContext(Dispatchers.IO){
                DeleteBookmarkAction(
                    repository = viewModel.repository,
                    verseId = verseId)()
            }
        }
    }
}
