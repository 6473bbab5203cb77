/*
 * A suspend lambda object, so it can be passed straight to launch. It ignores the scope it
 * receives, and its work is one insertNote call on the fields captured at construction.
 */
package app.verse.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The save NoteSaveClickListener launches in the view model's scope: stores the note for the verse
 * in the chosen notes folder and sets the new row id on result. The last argument is the launch's
 * continuation slot, always null here.
 */
class SaveNoteCoroutine(
    private val viewModel: VerseViewModel,
    private val result: MutableLiveData<Any?>,
    private val verseId: Int,
    private val note: String,
    private val folderId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // insertNote takes the folder first, then the note, then the verse, which is not the
        // constructor's order.
        viewModel.repository.insertNote(folderId, note, verseId, result)
    }
}
