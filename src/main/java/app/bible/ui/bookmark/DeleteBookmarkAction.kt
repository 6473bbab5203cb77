package app.bible.ui.bookmark

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookmarkViewModel.deleteBookmarkAction(bookmarkId : Int)  {
        // Runs the delete on the IO pool and suspends until it completes.
        withContext(Dispatchers.IO){
            deleteBookmarkWork(repository, bookmarkId)
        }
}
