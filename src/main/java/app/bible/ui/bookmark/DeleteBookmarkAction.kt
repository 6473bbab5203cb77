/*
 * Runs DeleteBookmarkWork for one bookmark id on Dispatchers.IO and suspends the caller until that
 * work finishes.
 */
package app.bible.ui.bookmark

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookmarkViewModel.deleteBookmarkAction(bookmarkId : Int)  {
        withContext(Dispatchers.IO, DeleteBookmarkWork(repository, bookmarkId, null) as suspend CoroutineScope.() -> Unit)
}
