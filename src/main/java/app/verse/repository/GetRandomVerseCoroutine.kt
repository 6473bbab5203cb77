/*
 * Runs RandomVerseCoroutine on the IO dispatcher, then sets its result on the given LiveData from
 * the caller's dispatcher.
 */
package app.verse.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VerseRepository.getRandomVerse(verseLiveData : MutableLiveData<Any?>) {
    verseLiveData.value =  withContext(Dispatchers.IO) {
        RandomVerseCoroutine(this@getRandomVerse).invoke()
    }
}
