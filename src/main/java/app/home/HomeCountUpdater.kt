/*
 * Computes the home counts on Dispatchers.Default, then publishes them to the LiveData back in the
 * caller's context.
 */
package app.home

import ajl.com.domain.entities.HomeItemsCount
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeCountUpdater(private val viewModel: SearchViewModel, private val liveDataSource: MutableLiveData<HomeItemsCount>) {
    suspend fun update() {
        val result = withContext(Dispatchers.Default) { HomeCountFetcher(viewModel.repository).getHomeCount() }
        // Setting value rather than calling postValue requires update to be called from the main
        // thread.
        liveDataSource.value = result
    }
}
