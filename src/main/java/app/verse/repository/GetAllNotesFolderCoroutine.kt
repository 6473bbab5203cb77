/*
 * Loads the note-folder list and publishes it through the supplied LiveData: invoke launches in
 * the given scope, runs AllNoteFoldersCoroutine on the view model's repository under
 * Dispatchers.Main, and returns the Job.
 */
package app.verse.repository

import ajl.com.domain.entities.NoteFolderDisplayEntity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetAllNotesFolderCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: VerseViewModel,
    private val liveData: MutableLiveData<List<NoteFolderDisplayEntity>>
) {
    operator fun invoke(): Job {
        return scope.launch {
            // postValue queues the update for the main thread, so observers receive the list
            // later, not within this call.
            liveData.postValue(withContext(Dispatchers.Main){
                AllNoteFoldersCoroutine(viewModel.repository)()
            })
        }
    }
}
