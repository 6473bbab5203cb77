/*
 * Looks up the footnote for one verse, given by book, chapter and verse numbers, and posts the
 * result to the supplied LiveData; invoke launches in the given scope and returns that Job.
 */
package app.verse.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetFootnoteFromVerseCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: VerseViewModel,
    private val liveData: MutableLiveData<Any>,
    private val bookNumber: Int,
    private val chapterNumber: Int,
    private val verseNumber: Int
) {
    operator fun invoke(): Job {
        return scope.launch {
            // The LiveData is typed Any, so observers must check what the lookup returned before
            // using it.
            liveData.postValue(withContext(Dispatchers.Main){
                FootnoteFromVerseCoroutine(viewModel.repository,
                    bookId = bookNumber,
                    chapterNo = chapterNumber,
                    verseNumber = verseNumber
                )()
            })
        }
    }
}
