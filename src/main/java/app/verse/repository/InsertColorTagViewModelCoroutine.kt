/*
 * Runs InsertColorTagCoroutine on the IO dispatcher and stores its result in the given LiveData.
 */
package app.verse.repository

import ajl.com.data.entity.ColorTagEntity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VerseRepository.insertColorTag(
    colorTag : ColorTagEntity,
    liveData : MutableLiveData<Any?>
) {
    liveData.value =  withContext(Dispatchers.IO) {
        // Here this is the CoroutineScope from withContext; the repository is passed second.
        InsertColorTagCoroutine(this, this@insertColorTag, colorTag).invoke()
    }
}
